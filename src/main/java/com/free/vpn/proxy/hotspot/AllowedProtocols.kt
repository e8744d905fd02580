package com.free.vpn.proxy.hotspot

/** The server groups (protocol names) the settings allow, as the server queries take them. */
fun AppSettings.getAllowedProtocolList(): List<String> = allowedProtocols.map { it.protocolName }

