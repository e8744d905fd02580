/*
 * Presents an array of ByteString2 items as a read-only random-access list, with an int array
 * stored alongside. Size and element access come straight from the items array. The search methods
 * reject arguments that are not ByteString2 before handing them to the superclass.
 */
package com.free.vpn.proxy.hotspot;

import java.util.RandomAccess;

public final class ItemList extends ReadOnlyList implements RandomAccess {
    public static final int EMPTY_INDEX = 0;
    public final ByteString2[] items;
    public final int[] indices;

    public ItemList(ByteString2[] segments, int[] directory) {
        this.items = segments;
        this.indices = directory;
    }

    @Override
    public final boolean contains(Object element) {
        // Any other type, including null, gives false without reaching the superclass search.
        return (element instanceof ByteString2) && super.contains((ByteString2) element);
    }

    @Override
    public final int indexOf(Object element) {
        return (element instanceof ByteString2) ? super.indexOf((ByteString2) element) : -1;
    }

    @Override
    public final int lastIndexOf(Object element) {
        return (element instanceof ByteString2) ? super.lastIndexOf((ByteString2) element) : -1;
    }

    @Override
    public final int getSize() {
        return items.length;
    }

    @Override
    public final Object get(int index) {
        return items[index];
    }
}
