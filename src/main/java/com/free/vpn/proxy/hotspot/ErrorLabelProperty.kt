/*
 * A property reference to AccountErrorState.errorLabel whose get casts the receiver to
 * AccountErrorState and reads the label.
 */
package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.PropertyReference1Impl

object ErrorLabelProperty : PropertyReference1Impl(
    AccountErrorState::class.java,
    "errorLabel",
    "getErrorLabel()Lcom/free/vpn/proxy/hotspot/utils/TextData;",
    0
) {

    override fun get(
        _this: Any?
    ): Any? {
        // A receiver of any other type throws ClassCastException.
        return (_this as AccountErrorState).errorLabel
    }

}
