/*
 * Supplies a horizontal spacing value for a Compose Arrangement. The result is zero dp whatever
 * arrangement is passed.
 */
package com.free.vpn.proxy.hotspot;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.unit.Dp;

public abstract class DefaultSpacing {
    public static float defaultSpacing(Arrangement.Horizontal horizontal) {
        return Dp.constructor_impl(0);
    }

    /**
     * Forwards to defaultSpacing, so it also yields zero dp.
     */
    public static float defaultSpacingOf(Arrangement.Horizontal horizontal) {
        return defaultSpacing(horizontal);
    }
}
