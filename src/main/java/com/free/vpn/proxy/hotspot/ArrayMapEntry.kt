/*
 * A single key-value entry that reads and writes a VisibilityPrecedenceMap in place at a fixed
 * index. Key and value are fetched from the map's arrays on each access, so the entry always
 * reflects the map's current contents.
 */
package com.free.vpn.proxy.hotspot

/**
 * A map entry that is a view inside [VisibilityPrecedenceMap] with the second component being mutable.
 */
class ArrayMapEntry(
    private val map: VisibilityPrecedenceMap,
    private val index: Int
) : MutableMap.MutableEntry<Any?, Any?> {

    /**
     * Any Map.Entry with equal key and value counts as equal, whatever its class.
     */
    override fun equals(other: Any?): Boolean =
        other is Map.Entry<*, *> && other.key == key && other.value == value

    override val key: Any?
        get() = map.keysArray[index]

    override val value: Any?
        get() = map.valuesArray!![index]

    /**
     * Null parts hash to 0, so an entry whose key and value are both null hashes to 0.
     */
    override fun hashCode(): Int = (key?.hashCode() ?: 0) xor (value?.hashCode() ?: 0)

    override fun setValue(newValue: Any?): Any? {
        map.checkIsMutable()
        var backingValues = map.valuesArray
        // If the map has no values array yet, one is built from the key count and stored in the
        // map, so later reads through value see it.
        if (backingValues == null) {
            backingValues = io.sentry.android.core.internal.gestures.e.h(map.keysArray.size)
            map.valuesArray = backingValues
        }
        val oldValue = backingValues[index]
        backingValues[index] = newValue
        return oldValue
    }

    override fun toString(): String = "$key=$value"
}
