/*
 * Base for sets that can be queried but whose iterator throws unless a subclass overrides it.
 */
package com.free.vpn.proxy.hotspot

internal abstract class ReadOnlySet<out E> : AbstractCollection2<E>(), Set<E> {

    override fun iterator(): Iterator<E> {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Set<*>) return false
        if (other.size != this.size) return false
        return (this as Set<*>).containsAll(other)
    }

    override fun hashCode(): Int {
        var hash = 0
        // Summing makes the hash independent of element order, matching equals for sets with the
        // same elements.
        for (element in this) hash += element.hashCode()
        return hash
    }

    companion object
}
