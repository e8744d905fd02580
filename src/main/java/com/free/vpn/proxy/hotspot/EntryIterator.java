/*
 * Wraps an iterator of Map.Entry objects. With kind 0, each entry whose value is a Wrappable is
 * replaced by a WrappedEntry around it; every other kind passes entries through unchanged. hasNext
 * and remove delegate straight to the source for all kinds.
 */
package com.free.vpn.proxy.hotspot;

import java.util.Iterator;
import java.util.Map;

public final class EntryIterator implements Iterator {
    public final int kind;
    public final Iterator source;

    public EntryIterator(Iterator iterator, int sourceType) {
        this.kind = sourceType;
        this.source = iterator;
    }

    /**
     * Each call consumes exactly one source element. An element that is not a Map.Entry fails the
     * cast with ClassCastException, and an exhausted source throws whatever its own next throws.
     */
    public final Map.Entry nextEntry() {
        final int type = this.kind;
        final Iterator source1 = this.source;
        switch (type) {
            case 0:
                final Map.Entry entry0 = (Map.Entry) source1.next();
                return (entry0.getValue() instanceof Wrappable ? new WrappedEntry(entry0) : entry0);
            default:
                final Map.Entry entry = (Map.Entry) source1.next();
                final Object value = entry.getValue();
                return entry;
        }
    }

    @Override
    public final boolean hasNext() {
        final int type = this.kind;
        final Iterator source = this.source;
        switch (type) {
            case 0:
                return source.hasNext();
            default:
                return source.hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0:
                return nextEntry();
            default:
                return nextEntry();
        }
    }

    @Override
    public final void remove() {
        final int type = this.kind;
        final Iterator source = this.source;
        switch (type) {
            case 0:
                source.remove();
                return;
            default:
                source.remove();
                return;
        }
    }
}
