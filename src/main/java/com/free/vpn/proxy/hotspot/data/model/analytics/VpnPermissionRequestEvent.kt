/*
 * Analytics event for the VPN permission flow, where the action marks a request, its result or an
 * error, with an optional result and message.
 */
package com.free.vpn.proxy.hotspot.data.model.analytics

import com.free.vpn.proxy.hotspot.safeArg
import com.ig.analytics.sdk.model.MEvent

data class VpnPermissionRequestEvent(
    val action: Action,
    val result: PermissionResult? = null,
    val message: String? = null
) : MEvent("VpnPermissionRequestEvent", System.currentTimeMillis()) {

    enum class Action {
        PermissionRequest, PermissionResult, RequestError
    }

    enum class PermissionResult {
        GRANTED, DENIED, ERROR
    }

    override fun getProject(): Int = 772

    override fun getQuery(): String = "metric=VpnPermissionRequests&value=1"

    override fun createParams(): MutableMap<String, String?> {
        return super.createParams().apply {
            put("action", action.name)
            // A null result or message is stored as a null value rather than left out, and safeArg
            // is then not called.
            put("result", result?.name?.safeArg())
            put("message", message?.safeArg())
        }
    }
}
