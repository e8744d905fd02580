/*
 * Yields one fixed value once: hasNext is true until next returns it, and later calls to next
 * throw NoSuchElementException.
 */
package com.free.vpn.proxy.hotspot;

import java.util.NoSuchElementException;

public final class SingleValueIterator extends ReadOnlyIterator {
    public final Object value;
    public boolean consumed;

    public SingleValueIterator(Object value) {
        super(0);
        this.value = value;
    }

    @Override
    public final boolean hasNext() {
        return !consumed;
    }

    @Override
    public final Object next() {
        if (consumed) {
            throw new NoSuchElementException();
        }
        consumed = true;
        return value;
    }
}
