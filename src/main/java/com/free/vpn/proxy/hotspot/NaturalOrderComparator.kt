package com.free.vpn.proxy.hotspot

/**
 * A comparator that uses the natural order of the values.
 */
private object NaturalOrderComparator : Comparator<Comparable<Any?>> {
    override fun compare(
        a: Comparable<Any?>,
        b: Comparable<Any?>,
    ) = a.compareTo(b)

    /**
     * Returns a shared reversed instance instead of wrapping this comparator.
     */
    override fun reversed(): Comparator<Comparable<Any?>> = ReversedOrder.instance
}
