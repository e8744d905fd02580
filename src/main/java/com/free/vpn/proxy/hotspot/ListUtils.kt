package com.free.vpn.proxy.hotspot

/** List copying helpers. */
object ListUtils {

    /** A new mutable copy of [list] without its null entries. */
    @JvmStatic fun <T : Any> toMutableList(list: Collection<T?>): MutableList<T> = list.filterNotNullTo(ArrayList())
}
