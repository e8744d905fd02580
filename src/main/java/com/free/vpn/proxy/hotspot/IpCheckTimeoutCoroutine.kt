package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.vpn.VpnConnectionState
import com.free.vpn.proxy.hotspot.data.model.vpn.VpnErrorType

internal suspend fun VpnStateHolder.checkIpTimeout() {
    val timeout = settings.ipWaitMaxTimeout
    // Waits up to ipWaitMaxTimeout for the state flow to hold an IpCheckSuccess state.
    val isSuccess = CancellationNoOp.awaitTrueWithin(this@checkIpTimeout.stateFlow, timeout) {
        this as? VpnState.IpCheckSuccess != null
    }
    // If none arrives in time, the state becomes IpCheckError.
    if (!isSuccess) {
        log("IpCheckTimeout! Disconnecting")
        updateState(
            state = VpnConnectionState.Error(
                type = VpnErrorType.IpCheckError,
                description = "Ip Check Timeout!"
            )
        )
    }
}
