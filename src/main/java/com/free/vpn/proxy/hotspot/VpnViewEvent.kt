package com.free.vpn.proxy.hotspot

/** An event the VPN screen's model sends to VpnFragment (VpnFragmentEventHandler handles it). */
interface VpnViewEvent : Marker
