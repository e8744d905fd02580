/*
 * Offers one static helper that takes a Measured and returns null.
 */
package com.free.vpn.proxy.hotspot;

import androidx.compose.ui.layout.Measured;

public abstract class MeasuredHelper {
    public static Object resolveMeasured(Measured measured) {
        return null;
    }
}
