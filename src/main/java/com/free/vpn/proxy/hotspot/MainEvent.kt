package com.free.vpn.proxy.hotspot

/** MainVM's events; MainActivity.handleNewDirection takes them under this name's other one. */
typealias MainEvent = SphincsKeyMarker
