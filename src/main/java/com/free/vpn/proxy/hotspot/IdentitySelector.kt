/*
 * A one-argument lambda that returns the callable member descriptor it is given unchanged, for use
 * where a descriptor selector is required.
 */
package com.free.vpn.proxy.hotspot

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor

import kotlin.jvm.internal.Lambda

object IdentitySelector : Lambda<CallableMemberDescriptor>(1),
    Function1<CallableMemberDescriptor, CallableMemberDescriptor> {
    override fun invoke(descriptor: CallableMemberDescriptor): CallableMemberDescriptor {
        return descriptor
    }
}
