package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.vpn.VpnConnectionState
import com.free.vpn.proxy.hotspot.data.model.vpn.VpnErrorType

internal suspend fun VpnStateHolder.checkIpTimeout() {
    val timeout = config.ipWaitMaxTimeout
    // Waits up to ipWaitMaxTimeout for the state flow to hold Connected (the IP check's success).
    val isSuccess = ViewUtils2.awaitWithTimeout(this@checkIpTimeout.connectionState, timeout) {
        it is VpnConnectionState.Connected
    }
    // If none arrives in time, the state becomes IpCheckError.
    if (!isSuccess) {
        log("IpCheckTimeout! Disconnecting")
        updateState(
            state = VpnConnectionState.Error(
                errorType = VpnErrorType.IpCheckError,
                message = "Ip Check Timeout!"
            )
        )
    }
}
