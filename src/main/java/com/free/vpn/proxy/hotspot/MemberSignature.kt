package com.free.vpn.proxy.hotspot

/**
 * Wraps a signature string, and data class equality and hashing compare that string.
 */
data class MemberSignature(val signature: String)
