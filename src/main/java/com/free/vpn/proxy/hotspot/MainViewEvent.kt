package com.free.vpn.proxy.hotspot

/** A main-screen event that MainActivity handles by doing nothing. */
object MainViewEvent : SphincsKeyMarker
