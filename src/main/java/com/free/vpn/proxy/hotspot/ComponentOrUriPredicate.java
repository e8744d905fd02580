/*
 * Tests objects against a stored target in one of two ways chosen by kind: kind 0 compares a
 * ComponentName by equals, and any other kind hands the stored UriMatcher and a Uri to
 * UriMatcherCompat.a and returns its result. The and, negate and or combinators take the same path
 * in both branches, building composite predicates through PredicateDefaults with this instance as
 * one operand.
 */
package com.free.vpn.proxy.hotspot;

import android.content.ComponentName;
import android.content.UriMatcher;
import android.net.Uri;

import androidx.core.content.UriMatcherCompat;
import androidx.core.util.Predicate;

/**
 * Matches either a {@link ComponentName} or a {@link Uri} via a {@link UriMatcher}, depending on kind.
 */
public final class ComponentOrUriPredicate implements Predicate {
    public final int kind;
    public final Object target;

    public ComponentOrUriPredicate(Object obj, int n) {
        this.kind = n;
        this.target = obj;
    }

    @Override
    public Predicate and(Predicate predicate) {
        switch (this.kind) {
            case 0: {
                return PredicateDefaults.and(this, predicate);
            }
            default: {
                return PredicateDefaults.and(this, predicate);
            }
        }
    }

    @Override
    public Predicate negate() {
        switch (this.kind) {
            case 0: {
                return PredicateDefaults.negate(this);
            }
            default: {
                return PredicateDefaults.negate(this);
            }
        }
    }

    @Override
    public Predicate or(Predicate predicate) {
        switch (this.kind) {
            case 0: {
                return PredicateDefaults.or(this, predicate);
            }
            default: {
                return PredicateDefaults.or(this, predicate);
            }
        }
    }

    @Override
    public boolean test(Object object) {
        // The argument is cast to the type the kind expects, so an argument of the wrong type
        // throws ClassCastException; with kind 0, a null argument makes equals return false.
        switch (this.kind) {
            case 0: {
                return ((ComponentName) this.target).equals((ComponentName) object);
            }
            default: {
                return UriMatcherCompat.a((UriMatcher) this.target, (Uri) object);
            }
        }
    }
}
