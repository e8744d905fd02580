/*
 * Walks a RegexGroupList backwards by driving the source list's iterator in the opposite
 * direction.
 */
package com.free.vpn.proxy.hotspot

class ReversedReadOnlyListIterator<T>(
    private val list: RegexGroupList<T>,
    index: Int,
) : ListIterator<T> {
    private val delegate = list.source.listIterator(ReversedViews.reversePosition(index, list))

    override fun hasNext() = delegate.hasPrevious()

    override fun hasPrevious() = delegate.hasNext()

    override fun next() = delegate.previous()

    /**
     * Mirrors indices: in a list of 5 with lastIndex 4, a delegate previousIndex of 3 gives a
     * nextIndex of 1.
     */
    override fun nextIndex() = ArrayUtils.lastIndex(list) - delegate.previousIndex()

    override fun previous() = delegate.next()

    override fun previousIndex() = ArrayUtils.lastIndex(list) - delegate.nextIndex()
}
