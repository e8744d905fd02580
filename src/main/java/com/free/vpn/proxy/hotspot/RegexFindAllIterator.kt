/*
 * Yields the ranges of input text lying between successive delimiter matches, computing each one
 * lazily on the first hasNext or next call. nextState caches a pending range, so repeated hasNext
 * calls do not advance the search. The final range runs from the last match end to the input's
 * last index.
 */
package com.free.vpn.proxy.hotspot

/**
 * An iterator over the ranges between delimiter matches.
 */
class RegexFindAllIterator(private val matcher: DelimitedRanges): Iterator<kotlin.ranges.IntRange> {
    // -1 if the next range hasn't been calculated yet
    // 0 if the iterator is exhausted
    // 1 if the next range has been calculated
    private var nextSearchIndex: Int = FloatMath.coerceIn(matcher.startIndex, 0, matcher.input.length)
    private var nextState: Int = -1
    private var lastMatchEnd: Int = FloatMath.coerceIn(matcher.startIndex, 0, matcher.input.length)
    private var matchCount: Int = 0
    private var nextRange: IntRange? = null

    private fun calculateNext() {
        if (nextSearchIndex < 0) {
            nextState = 0
            nextRange = null
            return
        }

        // With a positive limit, the limit-th range is the rest of the input; e.g. limit 2 on
        // "a,b,c" gives 0..0, then 2..4.
        if (matcher.limit > 0 && ++matchCount >= matcher.limit || nextSearchIndex > matcher.input.length) {
            nextRange = IntRange(lastMatchEnd, TextUtils2.lastIndex(matcher.input))
            nextSearchIndex = -1
        } else {
            val match = matcher.getNextMatch.invoke(matcher.input, nextSearchIndex)

            if (match == null) {
                nextRange = IntRange(lastMatchEnd, TextUtils2.lastIndex(matcher.input))
                nextSearchIndex = -1
            } else {
                val (index, length) = match

                nextRange = FloatMath.rangeUntil(lastMatchEnd, index)
                lastMatchEnd = index + length
                // An empty match moves the search one position forward so the same spot is not
                // matched again endlessly.
                nextSearchIndex = lastMatchEnd + if (length == 0) 1 else 0
            }
        }

        nextState = 1
    }

    override fun hasNext(): Boolean {
        if (nextState == -1)
            calculateNext()

        return nextState == 1
    }

    override fun next(): IntRange {
        if (nextState == -1)
            calculateNext()

        if (nextState == 0)
            throw NoSuchElementException()

        val result = nextRange as IntRange
        nextRange = null
        nextState = -1
        return result
    }
}
