/*
 * Iterator state over a SizedSequence, made of a cursor starting at 0 and a size read once at
 * construction.
 */
package com.free.vpn.proxy.hotspot;

public final class IndexedIterator extends BaseIterator {
    public final SizedSequence collection;
    public int cursor = 0;
    public final int size;

    public IndexedIterator(SizedSequence collection) {
        this.collection = collection;
        // This is a snapshot, so later size changes of the collection are not seen by hasNext.
        this.size = collection.size();
    }

    @Override
    public final boolean hasNext() {
        return this.cursor < this.size;
    }
}
