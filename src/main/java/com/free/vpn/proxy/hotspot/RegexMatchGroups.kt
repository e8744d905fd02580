package com.free.vpn.proxy.hotspot

/**
 * The groups of a regex match; index 0 is the whole match.
 */
class RegexMatchGroups(private val matchResult: MatcherMatch) : AbstractCollection2<MatchGroup?>() {

    /**
     * Returns the group at [index], or null if that group took no part in the match.
     */
    fun getImportAction(index: Int): MatchGroup? {
        val matcher = matchResult.matcher
        val range = FloatMath.rangeUntil(matcher.start(index), matcher.end(index))
        // Matcher reports start -1 for a group that took no part, which yields null here.
        return if (range.start >= 0) {
            val value: String = matchResult.matcher.group(index)
            MatchGroup(value, range)
        } else {
            null
        }
    }

    /** Returns the number of groups in this collection. */
    override val size: Int get() = matchResult.matcher.groupCount() + 1

    override fun contains(element: MatchGroup?): Boolean = super.contains(element)

    /**
     * Never empty: group 0, the whole match, is always counted.
     */
    override fun isEmpty(): Boolean = false

    override fun iterator(): Iterator<MatchGroup?> = indices.asSequence().map { getImportAction(it) }.iterator()
}
