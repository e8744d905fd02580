/*
 * One-element collection built on ViewModelClassMap. Its size is fixed at 1, while membership and
 * hash come from the element's own equals and hashCode. Iteration is delegated to
 * SingleValueIterator.
 */
package com.free.vpn.proxy.hotspot;

import java.util.Iterator;

public final class SingletonSet extends ViewModelClassMap
{

    public final transient Object element;

    public SingletonSet(Object obj)
    {
        element = obj;
    }

    @Override
    public final int copyIntoArray(Object aobj[])
    {
        // Writes the element at index 0 and returns the count written; the array needs length at
        // least 1.
        aobj[0] = element;
        return 1;
    }

    @Override
    public final boolean contains(Object obj)
    {
        // Uses element.equals, so contains(null) is false for a non-null element.
        return element.equals(obj);
    }

    @Override
    public final int hashCode()
    {
        return element.hashCode();
    }

    @Override
    public final Iterator iterator()
    {
        return new SingleValueIterator(element);
    }

    @Override
    public final int size()
    {
        return 1;
    }

    @Override
    public final String toString()
    {
        String s = element.toString();
        // Wraps the element's text in brackets, e.g. [abc]; the builder is presized to that length
        // plus 2.
        return (new StringBuilder(String.valueOf(s).length() + 2)).append('[').append(s).append(']').toString();
    }
}
