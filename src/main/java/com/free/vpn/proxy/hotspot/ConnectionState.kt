package com.free.vpn.proxy.hotspot

/** The billing client's connection to the Play Store billing service. */
enum class ConnectionState {
    CONNECTED,
    DISCONNECTED,
}
