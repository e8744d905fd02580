/*
 * A read-only list with two modes set by the constructor: kind 0 wraps a plain List, reading
 * positions through ListIndexes.reverseElementIndex and iterating with
 * ReversedReadOnlyListIterator, while kind 1 exposes a regex match's groups with group 0 first. In
 * kind 1, lookups reject non-String elements before searching.
 */
package com.free.vpn.proxy.hotspot

class RegexGroupList private constructor(
    val kind: Int,
    val source: Any
) : ReadOnlyList<Any?>() {

    constructor(match: RegexMatchResult) : this(1, match)
    constructor(delegate: List<*>) : this(0, delegate)

    override fun contains(element: Any?): Boolean = when (kind) {
        // Group values are always strings, so a non-String can never be equal to one and the scan
        // is skipped.
        1 -> element is String && super.contains(element)
        else -> super.contains(element)
    }

    override fun get(index: Int): Any? {
        return when (kind) {
            0 -> (source as List<*>)[ListIndexes.reverseElementIndex(index, this)]
            else -> (source as RegexMatchResult).matcher.group(index) ?: ""
        }
    }

    override val size: Int get() = when (kind) {
        0 -> (source as List<*>).size
        else -> (source as RegexMatchResult).matcher.groupCount() + 1
    }

    override fun indexOf(element: Any?): Int = when (kind) {
        1 -> if (element !is String) -1 else super.indexOf(element)
        else -> super.indexOf(element)
    }

    override fun iterator(): Iterator<Any?> = when (kind) {
        // Both kind 0 iterator entry points route through the index-based listIterator.
        0 -> listIterator(0)
        else -> super.iterator()
    }

    override fun lastIndexOf(element: Any?): Int = when (kind) {
        1 -> if (element !is String) -1 else super.lastIndexOf(element)
        else -> super.lastIndexOf(element)
    }

    override fun listIterator(): ListIterator<Any?> = when (kind) {
        0 -> listIterator(0)
        else -> super.listIterator()
    }

    override fun listIterator(index: Int): ListIterator<Any?> = when (kind) {
        0 -> ReversedReadOnlyListIterator(this, index)
        else -> super.listIterator(index)
    }
}
