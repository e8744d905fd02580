/*
 * Presents a VisibilityPrecedenceMap's entries as a set view: size, membership and clearing are
 * delegated to the backing map, iteration walks it with MapItemsIterator from index 0, and add or
 * addAll throw UnsupportedOperationException. The remove, removeAll and retainAll methods first
 * call checkIsMutable on the map before changing anything.
 */
package com.free.vpn.proxy.hotspot

class EntrySetView2(private val backing: VisibilityPrecedenceMap) : EntrySetBase<Any?, Any>() {
    override val size: Int get() = backing.entryCount

    override fun isEmpty(): Boolean = backing.isEmpty()

    override fun containsEntry(element: Map.Entry<*, *>): Boolean = backing.containsEntry(element)

    override fun containsAll(elements: Collection<Map.Entry<Any?, Any>>): Boolean = backing.containsAllEntries(elements)

    override fun clear() = backing.clear()

    override fun add(element: Map.Entry<Any?, Any>): Boolean = throw UnsupportedOperationException()

    override fun addAll(elements: Collection<Map.Entry<Any?, Any>>): Boolean = throw UnsupportedOperationException()

    override fun remove(element: Map.Entry<*, *>): Boolean {
        backing.checkIsMutable()
        val index = backing.findKey(element.key)
        if (index < 0)
            return false
        // An entry is removed only when both key and value match; a key found with a different
        // value leaves the map unchanged and returns false.
        if (backing.valuesArray!![index] != element.value)
            return false

        backing.removeEntryAt(index)
        return true
    }

    override fun removeAll(elements: Collection<Map.Entry<Any?, Any>>): Boolean {
        backing.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<Map.Entry<Any?, Any>>): Boolean {
        backing.checkIsMutable()
        return super.retainAll(elements)
    }

    override fun iterator(): Iterator<Map.Entry<Any?, Any>> = MapItemsIterator(backing, 0)
}
