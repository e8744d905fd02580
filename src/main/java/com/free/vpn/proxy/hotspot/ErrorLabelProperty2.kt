/*
 * Property reference that reads AccountErrorState.errorLabel; the signature string must match the
 * getter's JVM name and return type, and Default is a shared instance.
 */
package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.PropertyReference1Impl

class ErrorLabelProperty2() : PropertyReference1Impl(
    AccountErrorState::class.java,
    "errorLabel",
    "getErrorLabel()Lcom/free/vpn/proxy/hotspot/utils/TextData;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as AccountErrorState).errorLabel
    }

    companion object {
        @JvmField
        val Default: ErrorLabelProperty2 = ErrorLabelProperty2()
    }
}
