/*
 * Sealed set of error rules, each naming the VPN protocols it applies to and adding its own
 * trigger data, such as a connection error or a delay.
 */
package com.free.vpn.proxy.hotspot.data.model.cascade

import com.free.vpn.proxy.hotspot.VpnProtocol
import com.free.vpn.proxy.hotspot.data.model.vpn.VpnConnectionState

sealed class ErrorCaseRule(
    val useForProtocols: Array<VpnProtocol> = arrayOf(),
) {
    class ConnectionErrorRule(
        val error: VpnConnectionState.Error,
        useForProtocols: Array<VpnProtocol> = arrayOf(),
    ) : ErrorCaseRule(useForProtocols)

    class IpCheckTimeoutRule(
        useForProtocols: Array<VpnProtocol> = arrayOf(),
    ) : ErrorCaseRule(useForProtocols)

    class DisconnectAfterConnectionRule(
        val disconnectDelay: Long,
        useForProtocols: Array<VpnProtocol> = arrayOf(),
    ) : ErrorCaseRule(useForProtocols)
}
