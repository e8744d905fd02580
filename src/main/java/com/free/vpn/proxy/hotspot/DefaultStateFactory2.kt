/*
 * Returns a new ItemsHolder built from EmptyList2 and false on each call; Default is a shared
 * instance.
 */
package com.free.vpn.proxy.hotspot

class DefaultStateFactory2() : () -> ItemsHolder {
    override fun invoke(): ItemsHolder {
        return ItemsHolder(EmptyList2, false)
    }

    companion object {
        @JvmField
        val Default: DefaultStateFactory2 = DefaultStateFactory2()
    }
}
