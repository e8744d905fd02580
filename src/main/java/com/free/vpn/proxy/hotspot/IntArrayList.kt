/*
 * Read-only List<Int> over an IntArray that keeps the array it is given and answers every query
 * from it. RandomAccess marks index access as constant time.
 */
package com.free.vpn.proxy.hotspot

import java.util.RandomAccess

class IntArrayList internal constructor(private val values: IntArray) : AbstractList<Int>(), RandomAccess {
    override fun contains(element: Int): Boolean {
        return ArrayUtils2.indexOfInt(element, values) >= 0
    }

    override val size: Int
        get() = values.size

    override operator fun get(index: Int): Int {
        return values[index]
    }

    override fun indexOf(element: Int): Int {
        return ArrayUtils2.indexOfInt(element, values)
    }

    override fun isEmpty(): Boolean {
        return values.isEmpty()
    }

    override fun lastIndexOf(element: Int): Int {
        // Scans backward from the last index, so the first hit is the last occurrence. It returns
        // -1 when the value is absent or the array is empty.
        var i = values.size - 1
        while (i >= 0) {
            if (element == values[i]) return i
            i--
        }
        return -1
    }

}
