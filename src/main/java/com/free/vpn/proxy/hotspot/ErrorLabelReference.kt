/*
 * Property reference to AccountErrorState.errorLabel whose get casts the receiver, throwing
 * ClassCastException for any other type.
 */
package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.PropertyReference1Impl

object ErrorLabelReference : PropertyReference1Impl(
    AccountErrorState::class.java, "errorLabel", "getErrorLabel()Lcom/free/vpn/proxy/hotspot/utils/TextData;", 0
) {
    public override operator fun get(`receiver`: Any?): Any? {
        return (`receiver` as AccountErrorState).errorLabel
    }
}
