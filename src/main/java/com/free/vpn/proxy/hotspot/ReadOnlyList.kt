/*
 * Base for read-only lists that supply only get and size; equality, hashing, searches, iteration
 * and sub-lists are all built on those through iterators. equals and hashCode follow the List
 * contract, so an instance equals any List with the same elements in the same order.
 */
package com.free.vpn.proxy.hotspot

abstract class ReadOnlyList<E> : AbstractCollection2<E>(), List<E> {

    abstract override fun get(index: Int): E
    abstract override val size: Int

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is List<*>) return false
        // Sizes are checked first, so the element walk never calls next past the end of the other
        // iterator.
        if (size != other.size) return false
        val otherIterator = other.iterator()
        for (element in this) {
            if (element != otherIterator.next()) return false
        }
        return true
    }

    override fun hashCode(): Int = iterator().let { i ->
        var hashCode = 1
        while (i.hasNext()) {
            val e = i.next()
            // For example, elements [1, 2] give 31 * (31 * 1 + 1) + 2 = 994.
            hashCode = 31 * hashCode + (e?.hashCode() ?: 0)
        }
        hashCode
    }

    override fun indexOf(element: E): Int = iterator().let { i ->
        var index = 0
        while (i.hasNext()) {
            if (i.next() == element)
                return index
            index++
        }
        -1
    }

    override fun iterator(): Iterator<E> = ReadOnlyIterator(this)

    /**
     * Walks backward from the end, so the first match found is the last occurrence.
     */
    override fun lastIndexOf(element: E): Int = listIterator(size).let { i ->
        while (i.hasPrevious()) {
            if (i.previous() == element)
                // After previous, nextIndex equals the index of the element just returned.
                return i.nextIndex()

        }
        -1
    }

    override fun listIterator(): ListIterator<E> = ReadOnlyListIterator(this, 0)

    override fun listIterator(index: Int): ListIterator<E> = ReadOnlyListIterator(this, index)

    override fun subList(fromIndex: Int, toIndex: Int): List<E> = ReadOnlySubList(this, fromIndex, toIndex)

    internal companion object {
        private const val maxArraySize: Int = 2147483639
    }
}
