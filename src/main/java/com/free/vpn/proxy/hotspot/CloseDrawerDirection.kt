package com.free.vpn.proxy.hotspot

/** Closes the drawer and leaves the tutorial for the main screen (posted after the tutorial's last step). */
object CloseDrawerDirection : SphincsKeyMarker
