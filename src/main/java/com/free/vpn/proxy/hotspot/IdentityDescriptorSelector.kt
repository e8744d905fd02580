/*
 * A selector that returns the same descriptor it is given, without changing it.
 */
package com.free.vpn.proxy.hotspot

internal object IdentityDescriptorSelector :
    Function1<DescriptorBase, DescriptorBase> {
    override fun invoke(p1: DescriptorBase): DescriptorBase {
        return p1
    }
}
