/*
 * Mutable data holder for a named URL parameter value, with a timestamp, a deep-link flag and a
 * validity window that defaults to zero.
 */
package com.free.vpn.proxy.hotspot

import java.util.Date

data class BranchUrlParameter(
    var name: String? = null,
    var value: String? = null,
    var timestamp: Date? = null,
    var isDeepLink: Boolean = false,
    var validityWindow: Long = 0
) {
    override fun toString() =
        "BranchUrlQueryParameter(name=$name, value=$value, timestamp=$timestamp, isDeepLink=$isDeepLink, validityWindow=$validityWindow)"
}
