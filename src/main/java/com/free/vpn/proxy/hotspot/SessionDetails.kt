/*
 * Holds a session id with value semantics: equals and hashCode use only sessionId, so instances
 * with equal ids are interchangeable as map keys.
 */
package com.free.vpn.proxy.hotspot

internal class SessionDetails(val sessionId: String) {

    override fun toString(): String = "SessionDetails(sessionId=$sessionId)"

    override fun hashCode(): Int = sessionId.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SessionDetails) return false
        if (sessionId != other.sessionId) return false
        return true
    }
}
