/*
 * Immutable hash set stored in two arrays: elements keeps the members in iteration order, and
 * table is an open-addressed hash table that contains probes. Size, iteration, array copying and
 * the internal-array range all use the first elementCount slots of elements. hashCode returns a
 * value given at construction.
 */
package com.free.vpn.proxy.hotspot;

import java.util.Iterator;

public final class ImmutableArraySet extends BaseImmutableSet {
    public static final Object[] EMPTY_ARRAY = new Object[0];

    public static final ImmutableArraySet EMPTY_INSTANCE =
            new ImmutableArraySet(EMPTY_ARRAY, 0, EMPTY_ARRAY, 0, 0);

    public final transient Object[] elements;

    /**
     * Set hash computed outside this class and returned by hashCode unchanged.
     */
    public final transient int hashValue;
    public final transient Object[] table;
    public final transient int mask;

    public final transient int elementCount;

    public ImmutableArraySet(Object[] elements, int hashValue, Object[] table, int mask, int elementCount) {
        this.elements = elements;
        this.hashValue = hashValue;
        this.table = table;
        this.mask = mask;
        this.elementCount = elementCount;
    }

    @Override
    public final int size() {
        return elementCount;
    }

    @Override
    public final boolean contains(Object o) {
        // Null is never a member, and an empty table means an empty set.
        if (o == null || table.length == 0) {
            return false;
        }
        // Open addressing: probe the hash table until a match or an empty slot.
        for (int index = HashUtils.smearHash(o.hashCode()); ; index++) {
            // Masking wraps the probe: with mask 7, a smeared hash of 13 starts at slot 5 and goes
            // from slot 7 to slot 0. The loop ends only on a match or a null slot, so table needs
            // at least one null slot.
            index &= this.mask;
            Object candidate = table[index];
            if (candidate == null) {
                return false;
            } else if (candidate.equals(o)) {
                return true;
            }
        }
    }

    @Override
    public final Iterator iterator() {
        // The list view is built once and kept in the inherited cachedList; an empty set uses the
        // shared ArrayImmutableList.EMPTY.
        BaseImmutableList list = this.cachedList;
        if (list == null) {
            list = createList();
            this.cachedList = list;
        }
        return list.listIterator(0);
    }

    public final BaseImmutableList createList() {
        SharedListState state = BaseImmutableList.SHARED_STATE;
        int size = this.elementCount;
        return size == 0 ? ArrayImmutableList.EMPTY : new ArrayImmutableList(elements, size);
    }

    @Override
    public final int copyIntoArray(Object[] dst) {
        Object[] elements = this.elements;
        int size = this.elementCount;
        // Copies the members into dst from index 0 and returns the index just past the last one.
        System.arraycopy(elements, 0, dst, 0, size);
        return 0 + size;
    }

    @Override
    public final int hashCode() {
        return this.hashValue;
    }

    @Override
    public final int internalArrayStart() {
        return 0;
    }

    @Override
    public final int internalArrayEnd() {
        return elementCount;
    }

    @Override
    public final Object[] internalArray() {
        return elements;
    }
}
