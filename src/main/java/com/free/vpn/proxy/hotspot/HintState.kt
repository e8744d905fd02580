package com.free.vpn.proxy.hotspot

/** The hint the express state view shows: preparing the VPN service, the one-time notice, connecting, or the server. */
enum class HintState { PREPARING, NOTICE, WARNING, CONNECTING, SERVER }
