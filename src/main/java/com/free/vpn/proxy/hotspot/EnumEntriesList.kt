/*
 * Presents an enum's entries array as a read-only, serializable list. Element lookups use the
 * ordinal as the index instead of scanning, and they check identity at that slot, so a value not
 * stored there reports false or -1.
 */
package com.free.vpn.proxy.hotspot

import java.io.Serializable

class EnumEntriesList<T : Enum<T>>(val entries: Array<T>) : ReadOnlyList<T>(), ReadOnlyItemList<T>, Serializable {
    override val size: Int
        get() = entries.size

    override fun get(index: Int): T {
        ReadOnlyList.checkElementIndex(index, entries.size)
        return entries[index]
    }

    // An element matches only when it is the very entry stored at its ordinal.
    override fun contains(element: T): Boolean {
        return ArrayUtils.getOrNull(element.ordinal, entries) === element
    }

    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        return if (ArrayUtils.getOrNull(ordinal, entries) === element) ordinal else -1
    }

    /**
     * Gives the same result as indexOf, since only the ordinal slot is checked.
     */
    override fun lastIndexOf(element: T): Int = indexOf(element)
}
