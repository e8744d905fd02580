/*
 * Reports a socket status change as the SocketStatusV2 analytics event, stamped with the
 * construction time, adding the status and message to the parameters MEvent supplies.
 */
package com.free.vpn.proxy.hotspot.data.model.analytics

import com.free.vpn.proxy.hotspot.safeArg
import com.ig.analytics.sdk.model.MEvent

class SocketStatusEvent(
    val status: String,
    val message: String? = null,
) : MEvent("SocketStatusV2", System.currentTimeMillis()) {

    override fun createParams(): MutableMap<String, String> {
        val params = super.createParams()
        params["status"] = status
        params["message"] = message.safeArg()
        return params
    }

    override fun getProject(): Int = 620

    override fun getQuery(): String = "metric=SocketStatusV2&value=1"
}
