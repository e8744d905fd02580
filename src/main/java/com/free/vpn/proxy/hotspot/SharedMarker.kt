package com.free.vpn.proxy.hotspot

/** The main screen's event that opens the daily trial welcome dialog. */
interface SharedMarker : SphincsKeyMarker
