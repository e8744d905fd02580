package com.free.vpn.proxy.hotspot

/** The empty, read-only list. */
object EmptyList2 : List<Nothing> by emptyList()
