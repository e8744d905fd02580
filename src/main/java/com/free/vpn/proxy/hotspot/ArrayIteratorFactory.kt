/*
 * Supplier that returns a new iterator over the wrapped array on each call.
 */
package com.free.vpn.proxy.hotspot

internal class ArrayIteratorFactory(private val arr: Array<Any?>) : () -> Iterator<Any?> {
    override fun invoke(): Iterator<Any?> = arr.iterator()
}
