package com.free.vpn.proxy.hotspot

/** Closes the subscription check dialog once the check is done. */
object CloseSubscriptionDirection : SphincsKeyMarker
