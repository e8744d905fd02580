package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.PropertyReference1Impl

/**
 * Reads AccountErrorState.confirmPasswordError. The signature string must match the getter's
 * JVM name and return type.
 */
class PasswordConfirmationErrorProperty() : PropertyReference1Impl(
    AccountErrorState::class.java,
    "confirmPasswordError",
    "getConfirmPasswordError()Lcom/free/vpn/proxy/hotspot/ui/signup/fragments/sign_up/SignupError;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as AccountErrorState).confirmPasswordError
    }

    companion object {
        @JvmField
        val Default: PasswordConfirmationErrorProperty = PasswordConfirmationErrorProperty()
    }
}
