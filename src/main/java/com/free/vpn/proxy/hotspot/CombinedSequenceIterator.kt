/*
 * Implements one iterator over two kinds of lazy source, chosen by constructor. One is a
 * seed-and-next generator that ends at the first null. The other is a slice of another sequence
 * from startIndex up to endIndex. The fields step and nextValue are shared, and their meaning
 * depends on mode.
 */
package com.free.vpn.proxy.hotspot

// Mode 0 iterates a generated sequence, mode 1 a start/end slice of another sequence.
class CombinedSequenceIterator : Iterator<Any?> {
    private var nextValue: Any? = null
    private var step: Int
    private val mode: Int
    private val source: Any

    constructor(ve: LazySequenceSource) {
        mode = 0
        source = ve
        // Generator states: -2 means the seed is not yet computed, -1 means the last value was
        // returned and the next must be computed, 0 means done, and 1 means nextValue holds an
        // unreturned element.
        step = -2
    }

    constructor(pd: SubSequence) {
        mode = 1
        source = pd
        step = 0
        nextValue = pd.sequence.iterator()
    }

    private fun computeNext() {
        val obj = source as LazySequenceSource
        val nextOrNull = if (step == -2) {
            obj.seedFunction()
        } else {
            obj.nextFunction(nextValue!!)
        }
        nextValue = nextOrNull
        step = if (nextOrNull == null) 0 else 1
    }

    private fun skipToPosition() {
        val pd = source as SubSequence
        val iter = nextValue as Iterator<*>
        // Example: with startIndex 2 and endIndex 4 over a, b, c, d, e, the iterator skips a and
        // b, returns c and d, and stops once step reaches 4.
        while (step < pd.startIndex && iter.hasNext()) {
            iter.next()
            step++
        }
    }

    override fun hasNext(): Boolean {
        if (mode == 0) {
            if (step < 0) computeNext()
            return step == 1
        } else {
            skipToPosition()
            val pd = source as SubSequence
            return step < pd.endIndex && (nextValue as Iterator<*>).hasNext()
        }
    }

    override fun next(): Any? {
        return if (mode == 0) {
            if (step < 0) computeNext()
            if (step == 0) throw NoSuchElementException()
            val result = nextValue!!
            step = -1
            result
        } else {
            skipToPosition()
            val pd = source as SubSequence
            if (step >= pd.endIndex) throw NoSuchElementException()
            step++
            (nextValue as Iterator<*>).next()
        }
    }
}
