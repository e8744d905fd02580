package com.free.vpn.proxy.hotspot

/** The VPN connection provider under the names its callers give it. */
typealias VpnConnectionSource = VpnConnectionProvider
typealias VpnConnectionProviderImpl = VpnConnectionProvider
