/*
 * A property reference to XXCreateResponse.logMessage. get casts its receiver to XXCreateResponse
 * and returns that value, throwing ClassCastException for any other type.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.billing.xxpay.XXCreateResponse
import kotlin.jvm.internal.PropertyReference1Impl

object XXLogMessageProperty : PropertyReference1Impl(
    XXCreateResponse::class.java,
    "logMessage",
    "getLogMessage()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as XXCreateResponse).logMessage
    }
}
