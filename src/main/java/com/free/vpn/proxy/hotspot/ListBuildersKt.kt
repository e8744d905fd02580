package com.free.vpn.proxy.hotspot

import java.util.Collections

@PublishedApi
internal fun <E> build(builder: MutableList<E>): ItemList2<E> {
    // The builder must be an ItemList2; any other MutableList makes this cast throw.
    val list = builder as ItemList2<E>
    // a view on another list cannot be built on its own
    if (list.root != null) {
        throw IllegalStateException()
    }
    list.checkIsMutable()
    // The builder becomes read-only, and an empty one is replaced by the shared EMPTY instance.
    list.isReadOnly = true
    @Suppress("UNCHECKED_CAST")
    return if (list.length <= 0) ItemList2.EMPTY as ItemList2<E> else list
}


fun <T> listOfSingle(element: T): List<T> = Collections.singletonList(element)
