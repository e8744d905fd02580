/*
 * Iterates exactly one value, which may be null: hasNext is true until next returns it, after
 * which next throws; remove always throws.
 */
package com.free.vpn.proxy.hotspot

class SingleValueIterator2(private val value: Any?) : MutableIterator<Any?> {
    private var pending = true

    override fun hasNext(): Boolean = pending

    override fun next(): Any? {
        if (!pending) {
            throw NoSuchElementException()
        }
        pending = false
        return value
    }

    override fun remove() {
        throw UnsupportedOperationException()
    }
}
