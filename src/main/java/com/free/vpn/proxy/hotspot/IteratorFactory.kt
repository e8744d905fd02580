/*
 * Wraps an iterable as a lambda that returns a fresh iterator on each call.
 */
package com.free.vpn.proxy.hotspot

// Iterator factory
private class IteratorFactory(private val iterable: Iterable<Any>) : () -> Iterator<Any> {
    override fun invoke() = iterable.iterator()
}
