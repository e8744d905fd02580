/*
 * Views the items of another sequence from startIndex up to endIndex, and drop and take narrow
 * that window by wrapping the same sequence.
 */
package com.free.vpn.proxy.hotspot

class SubSequence<T>(
    private val sequence: Sequence<T>,
    private val startIndex: Int,
    private val endIndex: Int
) : Sequence<T>, SliceableSequence<T> {
    init {
        require(startIndex >= 0) { "startIndex should be non-negative, but is $startIndex" }
        require(endIndex >= 0) { "endIndex should be non-negative, but is $endIndex" }
        require(endIndex >= startIndex) { "endIndex should be not less than startIndex, but was $endIndex < $startIndex" }
    }

    override fun iterator(): Iterator<T> = CombinedSequenceIterator(this)

    /**
     * With startIndex 2 and endIndex 5, drop(1) gives 3 to 5, and drop(3) gives an empty sequence.
     */
    override fun drop(n: Int): Sequence<T> {
        return if (n >= endIndex - startIndex) emptySequence() else SubSequence(
            sequence, startIndex + n, endIndex
        )
    }

    /**
     * For the same window, take(2) gives 2 to 4, and take(3) returns this.
     */
    override fun take(n: Int): Sequence<T> {
        return if (n >= endIndex - startIndex) this else SubSequence(
            sequence, startIndex, startIndex + n
        )
    }
}
