/*
 * Exposes a list through a read-only view: the constructor wraps the given list with
 * Collections.unmodifiableList, and every List method forwards to that view. The view is not a
 * copy, so reads show later changes made to the wrapped list by whoever still holds it. Mutating
 * methods such as add, remove, set and clear throw UnsupportedOperationException from the view.
 */
package com.free.vpn.proxy.hotspot;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class UnmodifiableListWrapper implements List, RandomAccess {
    public final List list;

    public UnmodifiableListWrapper(List list) {
        // unmodifiableList throws NullPointerException for a null list, so construction fails at
        // once.
        this.list = Collections.unmodifiableList(list);
    }

    @Override // java.util.List
    public final void add(int i, Object obj) {
        this.list.add(i, obj);
    }

    @Override // java.util.List
    public final boolean addAll(int i, Collection collection) {
        return this.list.addAll(i, collection);
    }

    @Override // java.util.List, java.util.Collection
    public final void clear() {
        // Throws UnsupportedOperationException even when the list is already empty.
        this.list.clear();
    }

    @Override // java.util.List, java.util.Collection
    public final boolean contains(Object obj) {
        return this.list.contains(obj);
    }

    @Override // java.util.List, java.util.Collection
    public final boolean containsAll(Collection collection) {
        return this.list.containsAll(collection);
    }

    @Override // java.util.List, java.util.Collection
    public final boolean equals(Object obj) {
        // Equality and hash code follow the wrapped list's elements in order, so this wrapper
        // equals any List that has the same contents.
        return this.list.equals(obj);
    }

    @Override // java.util.List
    public final Object get(int i) {
        return this.list.get(i);
    }

    @Override // java.util.List, java.util.Collection
    public final int hashCode() {
        return this.list.hashCode();
    }

    @Override // java.util.List
    public final int indexOf(Object obj) {
        return this.list.indexOf(obj);
    }

    @Override // java.util.List, java.util.Collection
    public final boolean isEmpty() {
        return this.list.isEmpty();
    }

    @Override // java.util.List, java.util.Collection, java.lang.Iterable
    public final Iterator iterator() {
        // The iterator comes from the view, so calling its remove throws as well.
        return this.list.iterator();
    }

    @Override // java.util.List
    public final int lastIndexOf(Object obj) {
        return this.list.lastIndexOf(obj);
    }

    @Override // java.util.List
    public final ListIterator listIterator() {
        // set and add on this iterator also throw, like the list's own mutators.
        return this.list.listIterator();
    }

    @Override // java.util.List
    public final Object remove(int i) {
        return this.list.remove(i);
    }

    @Override // java.util.List, java.util.Collection
    public final boolean removeAll(Collection collection) {
        return this.list.removeAll(collection);
    }

    @Override // java.util.List, java.util.Collection
    public final boolean retainAll(Collection collection) {
        return this.list.retainAll(collection);
    }

    @Override // java.util.List
    public final Object set(int i, Object obj) {
        return this.list.set(i, obj);
    }

    @Override // java.util.List, java.util.Collection
    public final int size() {
        return this.list.size();
    }

    @Override // java.util.List
    public final List subList(int i, int i2) {
        // The sublist is also read-only and still tracks the backing list.
        return this.list.subList(i, i2);
    }

    @Override // java.util.List, java.util.Collection
    public final Object[] toArray() {
        // Returns a new array, so writing to it does not change the list.
        return this.list.toArray();
    }

    @Override // java.util.List, java.util.Collection
    public final boolean add(Object obj) {
        return this.list.add(obj);
    }

    @Override // java.util.List, java.util.Collection
    public final boolean addAll(Collection collection) {
        return this.list.addAll(collection);
    }

    @Override // java.util.List
    public final ListIterator listIterator(int i) {
        return this.list.listIterator(i);
    }

    @Override // java.util.List, java.util.Collection
    public final boolean remove(Object obj) {
        return this.list.remove(obj);
    }

    @Override // java.util.List, java.util.Collection
    public final Object[] toArray(Object[] objArr) {
        // Fills objArr when it is large enough; otherwise a new array of its runtime type is
        // allocated.
        return this.list.toArray(objArr);
    }
}
