/*
 * Reflective property reference to SignUpState.phoneError. Its get casts the receiver to
 * SignUpState and returns that field.
 */
package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.PropertyReference1Impl

object PhoneErrorProperty : PropertyReference1Impl(
    SignUpState::class.java,
    "phoneError",
    "getPhoneError()Lcom/free/vpn/proxy/hotspot/ui/signup/fragments/sign_up/SignupError;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as SignUpState).phoneError
}
