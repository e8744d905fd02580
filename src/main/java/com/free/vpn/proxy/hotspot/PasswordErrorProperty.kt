/*
 * A property reference that reads passwordError from a SignUpState. Because get casts its
 * receiver, any other receiver type throws ClassCastException.
 */
package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.PropertyReference1Impl

object PasswordErrorProperty : PropertyReference1Impl(SignUpState::class.java, "passwordError", "getPasswordError()Lcom/free/vpn/proxy/hotspot/ui/signup/fragments/sign_up/SignupError;", 0){
    override fun get(receiver: Any?) = (receiver as SignUpState).passwordError
}
