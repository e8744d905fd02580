/*
 * Supplies, by kind, either a PropertyAccessor over the owner (0) or the owner's computed value.
 */
package com.free.vpn.proxy.hotspot

internal class LazyServiceProvider(private val owner: PropertyGetterImpl2, private val kind: Int) :
    () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> PropertyAccessor(owner)
        else -> owner.computeValue(owner.computeSource(), null, null)
    }
}
