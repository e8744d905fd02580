/*
 * Key-set view over an IndexedMap whose keys are listed by a separate IndexedList. Membership is
 * answered by the map, while iteration order and array copying come from the list. size casts the
 * map to ArrayIndexedMap, so the view relies on that implementation.
 */
package com.free.vpn.proxy.hotspot;

import java.util.Iterator;

public final class MapKeySet extends ViewModelClassMap {
    public final transient IndexedMap backingMap;
    public final transient IndexedList keyList;

    public MapKeySet(IndexedMap backingMap, ArrayIndexedList keyList) {
        this.backingMap = backingMap;
        this.keyList = keyList;
    }

    @Override
    public final boolean contains(Object target) {
        // A key counts as present only when get returns non-null.
        return this.backingMap.get(target) != null;
    }

    @Override
    public final int size() {
        return ((ArrayIndexedMap) this.backingMap).size;
    }

    @Override
    public final Iterator iterator() {
        return this.keyList.listIterator(0);
    }

    @Override
    public final int copyIntoArray(Object[] array) {
        return this.keyList.copyIntoArray(array);
    }
}
