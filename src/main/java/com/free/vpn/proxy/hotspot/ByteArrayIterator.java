/*
 * Walks the bytes of a ByteStringValue from index 0 up to the size read at construction, returning
 * each through nextByte() and throwing NoSuchElementException once the end is passed.
 */
package com.free.vpn.proxy.hotspot;

import java.util.NoSuchElementException;

public final class ByteArrayIterator extends ByteIteratorBase {
    public int index;
    public final int size;
    public final ByteStringValue source;

    public ByteArrayIterator(ByteStringValue byteStringValue) {
        super(1);
        this.source = byteStringValue;
        this.index = 0;
        this.size = byteStringValue.size();
    }

    @Override
    public boolean hasNext() {
        return this.index < this.size;
    }

    @Override
    public byte nextByte() {
        // The index is read once so the bound check and the returned position agree; with size 3,
        // calls return positions 0, 1 and 2, then throw.
        int current = this.index;
        if (current < this.size) {
            this.index = current + 1;
            return this.source.byteAt(current);
        }
        throw new NoSuchElementException();
    }
}
