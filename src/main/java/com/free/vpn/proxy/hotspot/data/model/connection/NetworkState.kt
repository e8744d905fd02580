package com.free.vpn.proxy.hotspot.data.model.connection

/** Whether the device has a network with internet access. */
enum class NetworkState {
    Available,
    Unavailable,
}
