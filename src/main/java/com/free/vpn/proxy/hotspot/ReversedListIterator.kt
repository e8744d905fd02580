/*
 * Adapts a forward iterator over the owner's backing list into one over the reversed view by
 * swapping each direction: next reads the delegate's previous element, and each index is mirrored
 * against the owner's size.
 */
package com.free.vpn.proxy.hotspot

// Walks the owner's backing list backwards, reporting positions as seen in the reversed view.
class ReversedListIterator(owner: ReversedList, index: Int) : MutableListIterator<Any?> {
    val owner = owner

    val delegate = owner.list.listIterator(ListIndexes.reversedIndex(index, owner))

    override fun add(element: Any?) {
        delegate.add(element)
        // Stepping back over the new element keeps it out of the next reversed next() call, as the
        // ListIterator add contract requires.
        delegate.previous()
    }

    override fun hasPrevious(): Boolean {
        return delegate.hasNext()
    }

    override fun hasNext(): Boolean {
        return delegate.hasPrevious()
    }

    override fun next(): Any? {
        return delegate.previous()
    }

    override fun previousIndex(): Int {
        return ListSizes.size(owner) - 1 - delegate.nextIndex()
    }

    override fun nextIndex(): Int {
        return ListSizes.size(owner) - 1 - delegate.previousIndex()
    }

    override fun remove() {
        delegate.remove()
    }

    override fun previous(): Any? {
        return delegate.next()
    }

    override fun set(element: Any?) {
        delegate.set(element)
    }
}
