/*
 * A read-only iterator over an UnmodifiableStringList's backing list. It forwards hasNext and next
 * to that list's iterator, casting each element to String, and refuses remove with
 * UnsupportedOperationException.
 */
package com.free.vpn.proxy.hotspot;

import java.util.Iterator;

public final class StringIterator implements Iterator {
    public final Iterator delegate;

    public StringIterator(UnmodifiableStringList stringList) {
        this.delegate = stringList.list.iterator();
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override // java.util.Iterator
    public final Object next() {
        return (String) this.delegate.next();
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
