/*
 * A named visibility with partial ordering: compareTo gives 0 for the same instance and a rank
 * difference for distinct ranks. It gives null when either side is unranked or both share a rank.
 */
package com.free.vpn.proxy.hotspot

abstract class Visibility2(
    val name: String,
    val isPublicAPI: Boolean
) {
    open val displayName: String
        get() = name

    open fun normalize(): Visibility2 = this

    final override fun toString(): String = displayName

    open fun compareTo(visibility: Visibility2): Int? {
        if (this === visibility) return 0
        val p1: Int = VisibilityRanks.ranks[this] as Int? ?: return null
        val p2: Int = VisibilityRanks.ranks[visibility] as Int? ?: return null
        return if (p1 == p2) null else p1 - p2
    }

}
