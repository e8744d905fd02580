/*
 * Adapts any Comparator to ComparatorBase by forwarding compare, equals, hashCode and toString to
 * the wrapped comparator, so two wrappers around equal comparators compare equal.
 */
package com.free.vpn.proxy.hotspot;

import java.io.Serializable;
import java.util.Comparator;

public final class ComparatorWrapper extends ComparatorBase implements Serializable {
    public final Comparator comparator;

    public ComparatorWrapper(Comparator comparator) {
        // Calling getClass on null throws NullPointerException, so a null comparator fails here
        // rather than at the first compare.
        comparator.getClass();
        this.comparator = comparator;
    }

    @Override
    public final int compare(Object a, Object b) {
        return comparator.compare(a, b);
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // A wrapper is equal only to another wrapper, never to the bare comparator it wraps.
        if (object instanceof ComparatorWrapper) {
            ComparatorWrapper that = (ComparatorWrapper) object;
            return comparator.equals(that.comparator);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return comparator.hashCode();
    }

    @Override
    public final String toString() {
        return comparator.toString();
    }
}
