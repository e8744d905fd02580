/*
 * Helpers for ordering values: a comparator built from selector functions, null-first comparison
 * and a shared natural-order comparator.
 */
package com.free.vpn.proxy.hotspot

fun <T> comparatorOf(vararg selectors: (T) -> Comparable<*>?): Comparator<T> {
    // At least one selector is required, or this throws IllegalArgumentException.
    require(selectors.isNotEmpty())
    return LambdaComparator(selectors, 1)
}

@Suppress("NO_ELSE_IN_WHEN")
fun <T : Comparable<T>> compareNullable(a: T?, b: T?): Int = when {
    a === b -> 0
    a == null -> -1
    b == null -> 1
    else -> a.compareTo(b)
}

@Suppress("UNCHECKED_CAST")
fun <T : Comparable<T>> naturalOrderComparator(): Comparator<T> {
    return NaturalOrderComparator.instance as Comparator<T>
}
