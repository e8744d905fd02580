/*
 * Login event carrying an action and a message, compared by both fields; the single-argument
 * constructor uses an empty message.
 */
package com.free.vpn.proxy.hotspot

class TrackFunnelEvent(val action: String, val message: String) : LoginEvent {

    constructor(action: String) : this(action, "")

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrackFunnelEvent) return false

        if (action != other.action) return false
        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        var result = action.hashCode()
        // Combines both hashes with the usual 31 multiplier, so events with equal action and
        // message hash equally.
        result = 31 * result + message.hashCode()
        return result
    }

    override fun toString(): String {
        return "TrackFunnelEvent(action=$action, message=$message)"
    }

}
