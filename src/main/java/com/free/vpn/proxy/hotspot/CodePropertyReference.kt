package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.PropertyReference1Impl

object CodePropertyReference : PropertyReference1Impl(
    CountryItem::class.java, "code", "getCode()Ljava/lang/String;", 0
) {
    override fun get(receiver: Any?): Any? {
        // A receiver that is not a CountryItem fails this cast.
        return (receiver as CountryItem).code
    }
}
