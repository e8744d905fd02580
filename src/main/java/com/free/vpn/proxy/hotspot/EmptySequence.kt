/*
 * An empty sequence whose iterator is EmptyIterator; drop and take return this same instance.
 */
package com.free.vpn.proxy.hotspot

internal object EmptySequence : Sequence<Nothing>, SequenceProvider {
    override fun iterator(): Iterator<Nothing> = EmptyIterator
    override fun drop(i: Int): Sequence<Any?> = this
    override fun take(i: Int): Sequence<Any?> = this
}
