/*
 * Pairs a function kind with an arity as a value key. Equality requires the very same kind
 * instance and an equal arity.
 */
package com.free.vpn.proxy.hotspot

class KindWithArity(val kind: FunctionKind, val arity: kotlin.Int) {

    override fun equals(other: Any?): kotlin.Boolean {
        if (this === other) {
            return true
        }
        if (other !is KindWithArity) {
            return false
        }
        val that = other
        val otherKind = that.kind
        if (kind !== otherKind) {
            return false
        }
        if (arity != that.arity) {
            return false
        }
        return true
    }

    override fun hashCode(): kotlin.Int {
        // For example, a kind hash of 7 and an arity of 2 give 7*31+2 = 219.
        return (kind.hashCode() * 31) + arity
    }

    override fun toString(): String {
        return RetryHelper.appendIntChar(StringBuilder("KindWithArity(kind=").append(kind).append(", arity="), arity, ')')
    }
}
