/*
 * Exposes the values of a VisibilityPrecedenceMap as a live collection. Size, emptiness,
 * containment and clearing go straight to the map, and iteration uses a BackingMapIterator built
 * with the value 2. Adding throws UnsupportedOperationException, while removal goes through the
 * map, so each change shows in the map itself.
 */
package com.free.vpn.proxy.hotspot

class BackingMapValuesView<V>(@JvmField val backingMap: VisibilityPrecedenceMap<*, V>) : SizedCollection<V>() {
    override val size: Int
        get() {
            return backingMap.entryCount
        }
    override fun isEmpty(): Boolean {
        return backingMap.isEmpty()
    }
    override fun iterator() = BackingMapIterator(this.backingMap, 2)

    override fun add(element: V): Boolean {
        throw UnsupportedOperationException()
    }

    override fun addAll(elements: Collection<V>): Boolean {
        throw UnsupportedOperationException()
    }

    override fun clear() {
        backingMap.clear()
    }

    override fun contains(element: V): Boolean {
        return this.backingMap.containsValue(element)
    }

    override fun remove(element: V): Boolean {
        // Runs before the scan, so the map's mutability handling happens before any slot is read.
        this.backingMap.ensureMutable()
        // Scan from the end, skipping slots whose presence marker is negative (removed entries).
        var index = this.backingMap.length - 1
        while (index >= 0) {
            if (this.backingMap.presence[index] >= 0) {
                // Because the scan runs backwards, only the last matching value is removed. For
                // example, with values [a, b, a] index 2 goes and one a stays.
                if (this.backingMap.valueArray!![index] == element) {
                    this.backingMap.removeEntryAt(index)
                    return true
                }
            }
            index--
        }
        return false
    }

    override fun removeAll(elements: Collection<V>): Boolean {
        this.backingMap.ensureMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<V>): Boolean {
        this.backingMap.ensureMutable()
        return super.retainAll(elements)
    }
}
