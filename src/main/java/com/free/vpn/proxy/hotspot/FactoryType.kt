package com.free.vpn.proxy.hotspot

/** The main screen's event that opens the subscription check dialog. */
interface FactoryType : SphincsKeyMarker
