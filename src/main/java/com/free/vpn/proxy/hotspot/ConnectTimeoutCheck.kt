package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.vpn.VpnConnectionState
import com.free.vpn.proxy.hotspot.data.model.vpn.VpnErrorType

class ConnectTimeoutCheck(private val owner: VpnStateHolder) {
    // Reports a connect timeout error when the connection is not made within the server connect timeout
    suspend fun check() {
        val connectTimeout = owner.config.serverConnectTimeout
        // False means the timeout elapsed before connectCondition held.
        val connectedInTime = ViewUtils2.awaitWithTimeout(owner.connectionState, connectTimeout, Conditions.connectCondition)

        if(!connectedInTime) {
            owner.log("Server connect timeout! Disconnecting")
            // Only the timeout path changes state; a timely connect leaves it untouched.
            owner.updateState(VpnConnectionState.Error(VpnErrorType.ConnectTimeout, "Connect Timeout!"))
        }
    }
}
