/*
 * Wraps a target as a Predicate chosen by kind: kind 0 checks each argument against the target
 * with PredicateUtils.equalsTest, any other kind casts target to a Predicate and passes it to
 * PredicateUtils.negatedTest. and, or and negate combine this wrapper the same way for every kind.
 */
package com.free.vpn.proxy.hotspot;

import androidx.core.util.Predicate;

public final class PredicateWrapper implements Predicate {
    public final int kind;
    public final Object target;

    public PredicateWrapper(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Predicate and(final Predicate predicate) {
        switch (this.kind) {
            case 0:
                return PredicateUtils.and(this, predicate);
            default:
                return PredicateUtils.and(this, predicate);
        }
    }

    @Override
    public final Predicate or(final Predicate predicate) {
        switch (this.kind) {
            case 0:
                return PredicateUtils.or(this, predicate);
            default:
                return PredicateUtils.or(this, predicate);
        }
    }

    @Override
    public final boolean test(final Object o) {
        switch (this.kind) {
            case 0:
                return PredicateUtils.equalsTest(this.target, o);
            default:
                // Any kind other than 0 needs target to be a Predicate, or the cast throws
                // ClassCastException.
                return PredicateUtils.negatedTest((Predicate) this.target, o);
        }
    }

    @Override
    public final Predicate negate() {
        switch (this.kind) {
            case 0:
                return PredicateUtils.negate(this);
            default:
                return PredicateUtils.negate(this);
        }
    }
}
