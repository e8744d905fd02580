/*
 * Tints with one color via SRC_ATOP, coloring only pixels the source draws.
 */
package com.free.vpn.proxy.hotspot;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

public final class TintColorFilter extends PorterDuffColorFilter {
    public TintColorFilter(int srcColor) {
        super(srcColor, PorterDuff.Mode.SRC_ATOP);
    }
}
