/*
 * Entry-set view over an ImmutableMapBase, backed by an entries array and a fixed entry count.
 * Iteration and array copying both go through a list view that is built on first use and cached in
 * the inherited asList field. Membership is decided by looking the entry's key up in the backing
 * map rather than by scanning the array.
 */
package com.free.vpn.proxy.hotspot;

import java.util.Iterator;
import java.util.Map;

public final class EntrySetView extends ViewModelClassMap {
    public final transient int entryCount;
    public final transient Object[] entries;
    public final transient int offset;
    public final transient ImmutableMapBase map;

    public EntrySetView(ImmutableMapBase map, Object[] entries, int i) {
        this.map = map;
        this.entries = entries;
        // The offset is fixed at 0 whatever arguments are passed.
        this.offset = 0;
        this.entryCount = i;
    }

    @Override
    public final int copyIntoArray(Object[] objArr) {
        ImmutableAsList immutableAsListCreateAsList = this.asList;
        // First caller builds the list view; later calls reuse the cached instance.
        if (immutableAsListCreateAsList == null) {
            immutableAsListCreateAsList = createAsList();
            this.asList = immutableAsListCreateAsList;
        }
        return immutableAsListCreateAsList.copyIntoArray(objArr);
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            Object key = entry.getKey();
            Object value = entry.getValue();
            // An entry is contained only when its non-null value equals the map's value for that
            // key, so entries with a null value never match.
            if (value != null && value.equals(this.map.get(key))) {
                return true;
            }
        }
        return false;
    }

    public final ImmutableAsList createAsList() {
        return new AsListImpl(this);
    }

    @Override
    public final Iterator iterator() {
        ImmutableAsList immutableAsListCreateAsList = this.asList;
        if (immutableAsListCreateAsList == null) {
            immutableAsListCreateAsList = createAsList();
            this.asList = immutableAsListCreateAsList;
        }
        return immutableAsListCreateAsList.listIterator(0);
    }

    @Override
    public final int size() {
        // Reports the count given at construction, not a size queried from the map.
        return this.entryCount;
    }
}
