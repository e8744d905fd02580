/*
 * Converts elements to text when a collection is printed, writing "(this Collection)" for the
 * collection itself so a collection that contains itself does not recurse endlessly.
 */
package com.free.vpn.proxy.hotspot

import kotlin.collections.AbstractCollection as BaseCollection
import kotlin.jvm.internal.Lambda

internal class CollectionElementToString(val collection: BaseCollection<*>?) : Lambda<CharSequence>(1), (Any?) -> CharSequence {
    override fun invoke(element: Any?): CharSequence {
        return if (element === collection) "(this Collection)" else element.toString()
    }
}
