package com.free.vpn.proxy.hotspot

/** Array and list building helpers. */
object ArrayUtils {

    /** A new mutable list holding [elements] in the given order. */
    @JvmStatic fun <T> listOf(vararg elements: T): List<T> = elements.asList()

    @JvmStatic fun <T> arrayListOf(vararg elements: T): ArrayList<T> = ArrayList(elements.asList())
}
