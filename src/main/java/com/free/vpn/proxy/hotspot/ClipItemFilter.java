/*
 * Adapts a java.util.function.Predicate over clipboard items to the androidx Predicate type. test
 * casts each object to ClipData.Item and asks the wrapped filter, while and, or and negate combine
 * through PredicateDefaults.
 */
package com.free.vpn.proxy.hotspot;

import android.content.ClipData;

import androidx.core.util.Predicate;

public final class ClipItemFilter implements Predicate {
	public final java.util.function.Predicate filter;
	
    public ClipItemFilter(java.util.function.Predicate filter) {
        this.filter = filter;
    }

    @Override
    public final Predicate and(Predicate predicate) {
        return PredicateDefaults.and(this, predicate);
    }

    @Override
    public final Predicate negate() {
        return PredicateDefaults.negate(this);
    }

    @Override
    public final Predicate or(Predicate predicate) {
        return PredicateDefaults.or(this, predicate);
    }

    @Override
    public final boolean test(Object o2) {
        // A non-ClipData.Item argument fails the cast before the filter runs.
        return filter.test((ClipData.Item) o2);
    }
}
