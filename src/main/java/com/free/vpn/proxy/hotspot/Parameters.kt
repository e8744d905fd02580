package com.free.vpn.proxy.hotspot

/**
 * Named parameters; iterating yields each key paired with null.
 */
data class Parameters(
    val entries: Map<String, Any?>
) : Iterable<Pair<String, Any?>> {

    /**
     * Every value is checked when iterator() is called, not lazily per element.
     */
    override fun iterator(): Iterator<Pair<String, Any?>> =
        entries.map {
            checkNotNull(it.value)
            it.key to null
        }.iterator()

    companion object {
        val EMPTY = Parameters(emptyMap())
    }
}
