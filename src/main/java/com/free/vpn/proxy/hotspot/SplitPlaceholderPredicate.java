/*
 * Adapts a SplitPlaceholderRule into a window-extensions Predicate whose input type depends on
 * kind: kind 0 casts the input to Activity and passes it with the rule to EmbeddingAdapter.i, and
 * any other kind casts it to Intent and passes it to EmbeddingAdapter.f, returning their result
 * unchanged. An input of the wrong type for the kind throws ClassCastException.
 */
package com.free.vpn.proxy.hotspot;

import android.app.Activity;
import android.content.Intent;

import androidx.window.embedding.EmbeddingAdapter;
import androidx.window.embedding.SplitPlaceholderRule;
import androidx.window.extensions.core.util.function.Predicate;

public final class SplitPlaceholderPredicate implements Predicate {
    public final SplitPlaceholderRule rule;
    public final int kind;

    public SplitPlaceholderPredicate(SplitPlaceholderRule splitPlaceholderRule, int n) {
        this.kind = n;
        this.rule = splitPlaceholderRule;
    }

    @Override
    public boolean test(Object object) {
        switch (this.kind) {
            case 0: {
                return EmbeddingAdapter.i(this.rule, (Activity) object);
            }
            default: {
                return EmbeddingAdapter.f(this.rule, (Intent) object);
            }
        }
    }
}
