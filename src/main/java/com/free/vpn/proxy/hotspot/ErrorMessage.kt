/*
 * Subscription event that carries an error message and is compared by value. Two instances are
 * equal when their messages are equal, and hashCode follows the message, so equal events hash
 * alike.
 */
package com.free.vpn.proxy.hotspot

class ErrorMessage(val message: String) : SubscriptionEvent {

    override fun equals(other: Any?): kotlin.Boolean {
        if (this === other) {
            return true
        }
        if (other !is ErrorMessage) {
            return false
        }
        val that = other
        if (message != that.message) {
            return false
        }
        return true
    }

    override fun hashCode(): kotlin.Int {
        return message.hashCode()
    }

    override fun toString(): String {
        return "Error(message=$message)"
    }
}
