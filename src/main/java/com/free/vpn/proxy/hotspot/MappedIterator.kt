/*
 * Turns an iterator of map entries into one of keys (mode 0) or values (other modes); an element
 * that is not an entry makes next throw.
 */
package com.free.vpn.proxy.hotspot

internal class MappedIterator(
    private val delegate: Iterator<Any?>,
    private val mode: Int
) : Iterator<Any?> {

    override fun hasNext(): Boolean = when (mode) {
        0 -> delegate.hasNext()
        else -> delegate.hasNext()
    }

    override fun next(): Any? = when (mode) {
        0 -> (delegate.next() as Map.Entry<*, *>).key
        else -> (delegate.next() as Map.Entry<*, *>).value
    }
}
