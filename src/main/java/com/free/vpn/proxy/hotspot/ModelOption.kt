package com.free.vpn.proxy.hotspot

/** The main screen's event that routes to the GPT chat screens. */
interface ModelOption : SphincsKeyMarker
