package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.connection.NetworkState
import kotlinx.coroutines.flow.StateFlow

/** Publishes the device's network state. */
interface NetworkStatusWatcher {
    val state: StateFlow<NetworkState>
}
