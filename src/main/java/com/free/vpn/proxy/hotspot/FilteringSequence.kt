package com.free.vpn.proxy.hotspot

/**
 * A sequence of the values of [sequence], filtered by [predicate].
 */
class FilteringSequence<T>(
    @JvmField
    val sequence: Sequence<T>,
    @JvmField
    val sendWhen: Boolean,
    @JvmField
    val predicate: (T) -> Boolean
) : Sequence<T> {

    /**
     * Each call builds a new iterator, so iterating again restarts from the source.
     */
    override fun iterator(): Iterator<T> = SequenceFilterIterator(this)

}
