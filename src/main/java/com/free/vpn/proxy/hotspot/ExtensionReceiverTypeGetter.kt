package com.free.vpn.proxy.hotspot

object ExtensionReceiverTypeGetter : (Any?) -> KotlinType {
    override fun invoke(it: Any?): KotlinType {
        return (it as CallableBuilder).extensionReceiverParameter!!.type
    }
}
