/*
 * Ranks every item equal to every other, because compareTo compares two equal constants and so
 * always returns zero.
 */
package com.free.vpn.proxy.hotspot

abstract class ComparableItem : Comparable<ComparableItem> {
    override fun compareTo(other: ComparableItem): Int {
        return Integer.compare(2, 2)
    }
}
