/*
 * Iterator that yields its holder's value exactly once.
 */
package com.free.vpn.proxy.hotspot

class SingleElementIterator(val source: SingleValueHolder) : Iterator<Any?> {

    /**
     * Starts true; the first next call clears it, and it never resets.
     */
    var pending = true

    override fun hasNext(): Boolean {
        return pending
    }

    override fun next(): Any? {
        // A second next call throws. The value is read at that moment rather than at construction,
        // so it reflects the holder's current value.
        if (!pending) throw NoSuchElementException()
        pending = false
        return source.value
    }
}
