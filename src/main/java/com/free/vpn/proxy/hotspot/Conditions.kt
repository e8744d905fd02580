package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.vpn.VpnConnectionState

/** State predicates the connection checks wait on. */
object Conditions {
    /** The tunnel is up: the engine reported connected (the public-IP check may still be pending). */
    val connectCondition: suspend (VpnConnectionState) -> Boolean = { state ->
        state is VpnConnectionState.Connected || state is VpnConnectionState.WaitingIpChange
    }
}
