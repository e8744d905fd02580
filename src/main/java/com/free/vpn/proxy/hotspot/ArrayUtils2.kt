/*
 * Thin static wrappers over Kotlin's array extensions for Java callers; each returns exactly what
 * the stdlib call returns.
 */
package com.free.vpn.proxy.hotspot

/** Array views and lookups (stdlib semantics). */
object ArrayUtils2 {
    @JvmStatic fun <T> toList(array: Array<out T>): List<T> = array.toList()

    /**
     * A fixed-size view backed by the array, so writes to either show in the other, unlike
     * toList's copy.
     */
    @JvmStatic fun <T> asList(array: Array<out T>): List<T> = array.asList()

    @JvmStatic fun <T> toSet(array: Array<out T>): Set<T> = array.toSet()

    @JvmStatic fun <T> asSequence(array: Array<out T>): Sequence<T> = array.asSequence()

    /**
     * Returns -1 when the element is absent.
     */
    @JvmStatic fun indexOfInt(element: Int, array: IntArray): Int = array.indexOf(element)

    @JvmStatic fun <T> indexOf(array: Array<out T>, element: T): Int = array.indexOf(element)

    /** Throws on an empty array. */
    @JvmStatic fun <T> first(array: Array<out T>): T = array.first()

    @JvmStatic fun <T> last(array: Array<out T>): T = array.last()

    @JvmStatic fun <T> lastOrNull(array: Array<out T>): T? = array.lastOrNull()
}
