/*
 * Property reference to SignUpState.phoneError; get casts the receiver to SignUpState, so a
 * receiver of any other type throws ClassCastException.
 */
package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.PropertyReference1Impl

/** Reference to the [SignUpState.phoneError] property as a KProperty1. */
object PhoneErrorProperty2 : PropertyReference1Impl(
    SignUpState::class.java,
    "phoneError",
    "getPhoneError()Lcom/free/vpn/proxy/hotspot/ui/signup/fragments/sign_up/SignupError;",
    0,
) {
    override fun get(receiver: Any?): Any? = (receiver as SignUpState).phoneError
}
