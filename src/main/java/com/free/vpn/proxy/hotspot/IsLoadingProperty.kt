/*
 * A property reference that reads isLoading from an AccountErrorState receiver; any other receiver
 * fails the cast.
 */
package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.PropertyReference1Impl

object IsLoadingProperty : PropertyReference1Impl(AccountErrorState::class.java, "isLoading", "isLoading()Z", 0) {
    override fun get(receiver: Any?): Any? = (receiver as AccountErrorState).isLoading
}
