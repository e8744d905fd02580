/*
 * Receives the OpenVPN engine's status callbacks, logs each one through the owning connection, and
 * maps the engine's connection level onto the connection's own state; the state string is only
 * logged, and the level alone picks the new state.
 */
package com.free.vpn.proxy.hotspot

import android.content.Intent
import com.free.vpn.proxy.hotspot.data.model.vpn.VpnConnectionState
import com.free.vpn.proxy.hotspot.data.model.vpn.VpnErrorType
import de.blinkt.openvpn.core.ConnectionStatus
import de.blinkt.openvpn.core.VpnStatus

/** Turns the OpenVPN engine's connection levels into the connection's states. */
class OpenVpnStateListener(private val owner: OpenVpnConnection) : VpnStatus.StateListener {
    override fun updateState(state: String, logmessage: String?, localizedResId: Int, level: ConnectionStatus, intent: Intent?) {
        owner.log("OpenVPN state $state, level $level")
        // Any level not listed below leaves the owner's state as it is.
        when (level) {
            ConnectionStatus.LEVEL_CONNECTED -> owner.setState(VpnConnectionState.Connected)
            ConnectionStatus.LEVEL_START,
            ConnectionStatus.LEVEL_CONNECTING_NO_SERVER_REPLY_YET,
            ConnectionStatus.LEVEL_CONNECTING_SERVER_REPLIED -> owner.setState(VpnConnectionState.Connecting)
            // An auth failure carries the engine's log message, which may be null, as the error's
            // detail.
            ConnectionStatus.LEVEL_AUTH_FAILED -> owner.setState(VpnConnectionState.Error(VpnErrorType.AuthError, logmessage))
            ConnectionStatus.LEVEL_NOTCONNECTED -> owner.setState(VpnConnectionState.Disabled())
            else -> Unit
        }
    }
}
