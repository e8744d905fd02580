package com.free.vpn.proxy.hotspot

/** An event a view model posts to its screen. */
interface BaseKeyMarker : Marker
