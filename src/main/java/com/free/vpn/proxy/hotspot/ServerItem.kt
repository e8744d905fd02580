/*
 * Wraps a server for a list row and adds a mutable selection flag.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.vpn.Server

class ServerItem(val server: Server) {
    var selected: Boolean = false
    val countryName = server.countryName
}
