/*
 * VPN view event carrying an error type; equals and hashCode compare only the type, so two errors
 * of the same type count as equal events.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.vpn.VpnErrorType

internal class VpnConnectionError(val type: VpnErrorType) : VpnViewEvent {

    override fun toString(): String = "VpnConnectionError(type=$type)"

    override fun hashCode(): Int = type.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VpnConnectionError) return false
        if (type != other.type) return false
        return true
    }
}
