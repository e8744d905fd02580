/*
 * Supplies a spacing of zero Dp for any horizontal-or-vertical arrangement; the argument is
 * ignored, and defaultSpacingOf just delegates to defaultSpacing.
 */
package com.free.vpn.proxy.hotspot;

import androidx.compose.foundation.layout.Arrangement$HorizontalOrVertical;
import androidx.compose.ui.unit.Dp;

public abstract class ArrangementDefaults {
    public static float defaultSpacing(Arrangement$HorizontalOrVertical o) {
        return Dp.constructor_impl(0);
    }

    public static float defaultSpacingOf(Arrangement$HorizontalOrVertical o) {
        return defaultSpacing(o);
    }
}
