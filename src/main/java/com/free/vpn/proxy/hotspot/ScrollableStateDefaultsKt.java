/*
 * Static helpers for a Compose ScrollableState. The four direction queries all return true
 * whatever the state. scroll$default fills in the default mutate priority before delegating to
 * scroll.
 */
package com.free.vpn.proxy.hotspot;

import androidx.compose.foundation.MutatePriority;
import androidx.compose.foundation.gestures.ScrollableState;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public abstract class ScrollableStateDefaultsKt {
    /**
     * Backward maps to down and forward maps to up; both paths end at a method that returns true.
     */
    public static boolean canScrollBackward(ScrollableState scrollableState) {
        return ScrollableStateDefaultsKt.canScrollDown(scrollableState);
    }

    public static boolean canScrollDown(ScrollableState scrollableState) {
        return true;
    }

    public static boolean canScrollForward(ScrollableState scrollableState) {
        return ScrollableStateDefaultsKt.canScrollUp(scrollableState);
    }

    public static boolean canScrollUp(ScrollableState scrollableState) {
        return true;
    }

    /**
     * Follows the Kotlin default-argument bridge convention. Bit 0 of the mask i marks
     * mutatePriority as omitted, and a non-null trailing obj signals a super call, which is
     * rejected.
     */
    public static Object scroll$default(ScrollableState scrollableState, MutatePriority mutatePriority, Function2 function2, Continuation continuation, int i, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: scroll");
        }
        // For example, i = 1 replaces the given priority with MutatePriority.Default, while i = 0
        // keeps the caller's priority.
        if ((i & 1) != 0) {
            mutatePriority = MutatePriority.Default;
        }
        return scrollableState.scroll(mutatePriority, function2, continuation);
    }
}
