package com.free.vpn.proxy.hotspot

/** Goes back to the main screen once the connection is back. */
object NoInternetDirection : SphincsKeyMarker
