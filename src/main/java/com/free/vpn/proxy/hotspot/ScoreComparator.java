/*
 * Orders scored points by their score against one fixed reference point, highest first.
 */
package com.free.vpn.proxy.hotspot;

import java.util.Comparator;

public final class ScoreComparator implements Comparator {

    public final ScoredPoint reference;

    public final Scorer scorer;

    public ScoreComparator(Scorer scorer, ScoredPoint reference) {
        this.scorer = scorer;
        this.reference = reference;
    }

    @Override
    public final int compare(Object lhs, Object rhs) {
		final Scorer scorer = this.scorer;
		final ScoredPoint reference = this.reference;
        float origin = scorer.score((ScoredPoint) lhs, reference);
        float compareTo = scorer.score((ScoredPoint) rhs, reference);
        // The arguments are swapped in Float.compare to sort in descending order: with scores 0.8
        // and 0.2, the 0.8 point comes first.
        return Float.compare(compareTo, origin);
    }
}
