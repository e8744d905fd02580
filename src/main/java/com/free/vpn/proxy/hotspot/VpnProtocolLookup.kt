package com.free.vpn.proxy.hotspot

/** The protocol stored under this name, or null for an unknown one (as VariantHelper.findByProtocolName). */
fun findByProtocolName(protocolName: String): VpnProtocol? =
    VpnProtocol.values().find { it.protocolName == protocolName }
