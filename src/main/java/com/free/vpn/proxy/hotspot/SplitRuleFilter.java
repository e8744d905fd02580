/*
 * A predicate over WindowMetrics that checks a split rule through EmbeddingAdapter for a given
 * context. The mode decides whether the rule is handled as a SplitPairRule or a
 * SplitPlaceholderRule.
 */
package com.free.vpn.proxy.hotspot;

import android.content.Context;
import android.view.WindowMetrics;

import androidx.window.embedding.EmbeddingAdapter;
import androidx.window.embedding.SplitPairRule;
import androidx.window.embedding.SplitPlaceholderRule;
import androidx.window.embedding.SplitRule;
import androidx.window.extensions.core.util.function.Predicate;

public final class SplitRuleFilter implements Predicate {
    public final Context context;
    /**
     * A value of 0 selects the pair-rule check, and any other value selects the placeholder-rule
     * check.
     */
    public final int mode;
    public final SplitRule rule;

    public SplitRuleFilter(SplitRule splitRule, Context context, int i) {
        this.mode = i;
        this.rule = splitRule;
        this.context = context;
    }

    @Override // androidx.window.extensions.core.util.function.Predicate
    public final boolean test(Object obj) {
        switch (this.mode) {
            case 0:
                // The stored rule must match the mode, because a mismatched rule throws
                // ClassCastException when test runs, not at construction.
                return EmbeddingAdapter.g((SplitPairRule) this.rule, this.context, (WindowMetrics) obj);
            default:
                return EmbeddingAdapter.e((SplitPlaceholderRule) this.rule, this.context, (WindowMetrics) obj);
        }
    }
}
