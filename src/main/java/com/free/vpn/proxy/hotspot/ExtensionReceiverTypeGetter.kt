/*
 * Maps a callable descriptor to the type of its extension receiver; any other object fails the
 * cast, and a callable without a receiver throws at !!.
 */
package com.free.vpn.proxy.hotspot

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor as CallableBuilder

import kotlin.reflect.jvm.internal.impl.types.KotlinType

object ExtensionReceiverTypeGetter : (Any?) -> KotlinType {
    override fun invoke(it: Any?): KotlinType {
        return (it as CallableBuilder).extensionReceiverParameter!!.type
    }
}
