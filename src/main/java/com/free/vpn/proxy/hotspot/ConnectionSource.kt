package com.free.vpn.proxy.hotspot

/** Where a connect request comes from. */
enum class ConnectionSource {
    BestV2Source,
}
