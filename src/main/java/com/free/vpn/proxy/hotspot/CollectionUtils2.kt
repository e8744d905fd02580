package com.free.vpn.proxy.hotspot

/** Collection conversion helpers. */
object CollectionUtils2 {

    /** The elements of [iterable] as a list, in iteration order. */
    @JvmStatic fun <T> toList(iterable: Iterable<T>): List<T> = iterable.toList()

    @JvmStatic fun toIntArray(values: Collection<Int>): IntArray = values.toIntArray()

    @JvmStatic fun <T> joinToString(items: Iterable<T>, separator: String, prefix: String = "", transform: (T) -> CharSequence): String =
        items.joinToString(separator, prefix, transform = transform)

    /** The mean of [values]; NaN for none. */
    @JvmStatic fun average(values: Iterable<Long>): Double = values.average()
}
