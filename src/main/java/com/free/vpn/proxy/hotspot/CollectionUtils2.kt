package com.free.vpn.proxy.hotspot

/** Collection conversion helpers. */
object CollectionUtils2 {

    /** The elements of [iterable] as a list, in iteration order. */
    @JvmStatic fun <T> toList(iterable: Iterable<T>): List<T> = iterable.toList()

    @JvmStatic fun toIntArray(values: Collection<Int>): IntArray = values.toIntArray()
}
