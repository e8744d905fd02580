package com.free.vpn.proxy.hotspot.data.model.connection

/** The outcome of the TLS probe that the connect flow runs before the cascade. */
enum class TlsProbeResult {
    Success,
    Failure,
}
