package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.PropertyReference1Impl

object CodePropertyReference : PropertyReference1Impl(
    ConfigItem::class.java, "code", "getCode()Ljava/lang/String;", 0
) {
    override fun get(receiver: Any?): Any? {
        // A receiver that is not a ConfigItem fails this cast.
        return (receiver as ConfigItem).code
    }
}
