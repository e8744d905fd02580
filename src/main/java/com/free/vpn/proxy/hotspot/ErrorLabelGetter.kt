/*
 * Property reference to SignUpState.errorLabel; get casts its receiver, so any other type throws
 * ClassCastException.
 */
package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.PropertyReference1Impl

object ErrorLabelGetter : PropertyReference1Impl(
    SignUpState::class.java,
    "errorLabel",
    "getErrorLabel()Lcom/free/vpn/proxy/hotspot/utils/TextData;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as SignUpState).errorLabel
}
