/*
 * Iterator over no elements: hasNext always returns false and next always throws
 * NoSuchElementException. Both first call getClass on source, which works as a null check, so a
 * null source throws NullPointerException there instead.
 */
package com.free.vpn.proxy.hotspot;

import java.io.Serializable;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class EmptyIterator implements Iterator, Serializable {

    public final RemovableSource source;

    public EmptyIterator(RemovableSource source) {
        this.source = source;
    }

    public final boolean hasNext() {
        this.source.getClass();
        return false;
    }

    public final Object next() {
        this.source.getClass();
        throw new NoSuchElementException();
    }

    public final void remove() {
        this.source.remove();
        throw null;
    }
}
