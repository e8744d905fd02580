/*
 * Builds the VPN profile on the IO dispatcher, then starts the shadowsocks service, or records a
 * service error state when no profile was built.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.vpn.VpnConnectionState
import com.free.vpn.proxy.hotspot.data.model.vpn.VpnErrorType
import com.github.shadowsocks.Core
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun VpnController.startVpnProfile() {
    // withContext suspends the caller until buildProfile finishes, so the null check sees its
    // result.
    val profile = withContext(Dispatchers.IO) {
        buildProfile()
    }
    if (profile != null) {
        Core.startService()
    } else {
        updateState(
            state = VpnConnectionState.Error(
                errorType = VpnErrorType.VpnServiceError,
                message = "Failed to build profile!"
            )
        )
    }
}
