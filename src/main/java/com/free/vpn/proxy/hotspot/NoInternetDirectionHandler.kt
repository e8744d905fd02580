package com.free.vpn.proxy.hotspot

/** Opens the no-internet screen. */
object NoInternetDirectionHandler : SphincsKeyMarker
