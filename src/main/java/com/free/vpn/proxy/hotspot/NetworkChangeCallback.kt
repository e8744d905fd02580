package com.free.vpn.proxy.hotspot

import android.net.ConnectivityManager
import android.net.Network
import com.free.vpn.proxy.hotspot.data.model.connection.NetworkState

/** Passes the system's default-network changes on to the monitor's state. */
class NetworkChangeCallback(val monitor: NetworkStateMonitor) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        monitor.emitState(NetworkState.Available)
    }

    override fun onLost(network: Network) {
        // Another network may have taken over, so the monitor reads the state again.
        monitor.emitState(monitor.currentNetworkState())
    }
}
