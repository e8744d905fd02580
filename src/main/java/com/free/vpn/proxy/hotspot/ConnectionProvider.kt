package com.free.vpn.proxy.hotspot

/** Provides the VPN connection to screens (VpnConnectionProvider is the one the app builds). */
interface ConnectionProvider
