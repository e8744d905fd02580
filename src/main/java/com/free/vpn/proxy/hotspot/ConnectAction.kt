package com.free.vpn.proxy.hotspot

/** The VPN button's action once VpnVM allows it: connect, or disconnect when already connecting/connected. */
class ConnectAction(private val provider: VpnConnectionProvider) : () -> Unit {
    override fun invoke() {
        provider.toggleConnection()
    }
}
