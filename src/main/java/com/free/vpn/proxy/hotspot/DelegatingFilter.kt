/*
 * Base for filters that test a member in a context, each reporting the delegate's display name as
 * its toString.
 */
package com.free.vpn.proxy.hotspot

abstract class DelegatingFilter(private val delegate: Visibility2) {

    abstract fun matches(variant: VariantHelper, member: FilterTarget, source: FilterContext): Boolean

    fun getDelegateName(): String = delegate.getDisplayName()

    final override fun toString(): String = getDelegateName()
}
