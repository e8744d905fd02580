/*
 * Kotlin property reference to DalizfCreateResponse.logMessage, so code that expects a property
 * reference can read a response's log message; the shared instance serves every use.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.billing.dalizf.DalizfCreateResponse
import kotlin.jvm.internal.PropertyReference1Impl

class LogMessageProperty : PropertyReference1Impl(
    DalizfCreateResponse::class.java,
    "logMessage",
    "getLogMessage()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as DalizfCreateResponse).getLogMessage()
    }

    companion object {
        @JvmField
        val instance = LogMessageProperty()
    }
}
