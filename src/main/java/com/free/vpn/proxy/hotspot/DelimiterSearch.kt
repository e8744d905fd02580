package com.free.vpn.proxy.hotspot

/**
 * Helper class to search for one of multiple delimiters.
 */
internal class DelimiterSearch(
    private val delimiters: List<String>,
    private val ignoreCase: Boolean
) : (CharSequence, Int) -> Pair<Int, Int>? {

    /**
     * Finds the first occurrence of any delimiter starting from [startIndex].
     * Returns a Pair of (index, length) or null if not found.
     */
    fun findDelimiter(receiver: CharSequence, startIndex: Int): Pair<Int, Int>? {
        // Single delimiter: use indexOf directly
        if (!ignoreCase && delimiters.size == 1) {
            // This shortcut applies only when matching is case-sensitive and exactly one delimiter
            // exists.
            val delimiter = delimiters.first()
            val index = TextUtils2.indexOf(receiver, delimiter, startIndex, ignoreCase = false)
            return if (index >= 0) Pair(index, delimiter.length) else null
        }

        val length = receiver.length
        // A negative start is clamped to 0.
        val start = if (startIndex < 0) 0 else startIndex
        for (i in start..length) {
            // At each position, delimiters are tried in list order, so the earliest listed one
            // wins when several match at the same index.
            for (delimiter in delimiters) {
                if (if (receiver is String)
                                StringReplaceUtils.regionMatches(delimiter, 0, ignoreCase, (receiver as String?)!!, i, delimiter.length)
                            else TextUtils2.regionMatches(delimiter, 0, receiver, i, delimiter.length, ignoreCase)
                ) {
                    // Result is (match index, length of the matched delimiter).
                    return Pair(i, delimiter.length)
                }
            }
        }
        return null
    }

    override fun invoke(receiver: CharSequence, startIndex: Int): Pair<Int, Int>? {
        return findDelimiter(receiver, startIndex)
    }
}
