/*
 * Implements a Predicate whose test is chosen by an integer kind fixed at construction. Kinds 0 to
 * 10 each route test to a different static check on IntentSanitizer$Builder and cast the argument
 * to the type that check takes; any other kind falls back to PredicateUtils.testDefault. The and,
 * or and negate combinators behave the same for every kind: each hands this predicate to
 * PredicateUtils to build the combined one, so combining works alike whatever check was chosen.
 */
package com.free.vpn.proxy.hotspot;

import android.content.ClipData;
import android.content.ComponentName;
import android.net.Uri;

import androidx.core.content.IntentSanitizer$Builder;
import androidx.core.util.Predicate;

public final class SanitizerPredicate implements Predicate {
    public final int kind;

    /**
     * Any int is accepted; values outside 0 to 10 use the default test.
     */
    public SanitizerPredicate(int i) {
        this.kind = i;
    }

    @Override
    public final Predicate and(Predicate predicate) {
        // Every branch, the default included, makes the same call, so kind does not affect the
        // result.
        switch (kind) {
            case 0:
                return PredicateUtils.and(this, predicate);
            case 1:
                return PredicateUtils.and(this, predicate);
            case 2:
                return PredicateUtils.and(this, predicate);
            case 3:
                return PredicateUtils.and(this, predicate);
            case 4:
                return PredicateUtils.and(this, predicate);
            case 5:
                return PredicateUtils.and(this, predicate);
            case 6:
                return PredicateUtils.and(this, predicate);
            case 7:
                return PredicateUtils.and(this, predicate);
            case 8:
                return PredicateUtils.and(this, predicate);
            case 9:
                return PredicateUtils.and(this, predicate);
            case 10:
                return PredicateUtils.and(this, predicate);
            default:
                return PredicateUtils.and(this, predicate);
        }
    }

    @Override
    public final Predicate negate() {
        // As in and, every branch returns the same negation of this predicate.
        switch (kind) {
            case 0:
                return PredicateUtils.negate(this);
            case 1:
                return PredicateUtils.negate(this);
            case 2:
                return PredicateUtils.negate(this);
            case 3:
                return PredicateUtils.negate(this);
            case 4:
                return PredicateUtils.negate(this);
            case 5:
                return PredicateUtils.negate(this);
            case 6:
                return PredicateUtils.negate(this);
            case 7:
                return PredicateUtils.negate(this);
            case 8:
                return PredicateUtils.negate(this);
            case 9:
                return PredicateUtils.negate(this);
            case 10:
                return PredicateUtils.negate(this);
            default:
                return PredicateUtils.negate(this);
        }
    }

    @Override
    public final Predicate or(Predicate predicate) {
        // As in and, every branch makes the same call regardless of kind.
        switch (kind) {
            case 0:
                return PredicateUtils.or(this, predicate);
            case 1:
                return PredicateUtils.or(this, predicate);
            case 2:
                return PredicateUtils.or(this, predicate);
            case 3:
                return PredicateUtils.or(this, predicate);
            case 4:
                return PredicateUtils.or(this, predicate);
            case 5:
                return PredicateUtils.or(this, predicate);
            case 6:
                return PredicateUtils.or(this, predicate);
            case 7:
                return PredicateUtils.or(this, predicate);
            case 8:
                return PredicateUtils.or(this, predicate);
            case 9:
                return PredicateUtils.or(this, predicate);
            case 10:
                return PredicateUtils.or(this, predicate);
            default:
                return PredicateUtils.or(this, predicate);
        }
    }

    @Override
    public final boolean test(Object obj) {
        // Kinds 0 and 1 take any object; 2, 4, 5 and 6 take a String; 3 and 8 a Uri; 7 and 10 a
        // ComponentName; 9 a ClipData. An argument of another type throws ClassCastException for
        // kinds 2 to 10.
        switch (kind) {
            case 0:
                return IntentSanitizer$Builder.f(obj);
            case 1:
                return IntentSanitizer$Builder.l(obj);
            case 2:
                return IntentSanitizer$Builder.e((String) obj);
            case 3:
                return IntentSanitizer$Builder.i((Uri) obj);
            case 4:
                return IntentSanitizer$Builder.a((String) obj);
            case 5:
                return IntentSanitizer$Builder.j((String) obj);
            case 6:
                return IntentSanitizer$Builder.h((String) obj);
            case 7:
                return IntentSanitizer$Builder.o((ComponentName) obj);
            case 8:
                return IntentSanitizer$Builder.b((Uri) obj);
            case 9:
                return IntentSanitizer$Builder.q((ClipData) obj);
            case 10:
                return IntentSanitizer$Builder.d((ComponentName) obj);
            default:
                // Reached for any kind below 0 or above 10.
                return PredicateUtils.testDefault(obj);
        }
    }
}
