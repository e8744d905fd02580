package com.free.vpn.proxy.hotspot

/** Opens the start tutorial on the first launch. */
object NoInternetDirectionHandler : SphincsKeyMarker
