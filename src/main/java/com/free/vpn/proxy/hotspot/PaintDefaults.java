/*
 * Holds one shared Paint created with anti-aliasing and bitmap filtering turned on.
 */
package com.free.vpn.proxy.hotspot;

import android.graphics.Paint;

public abstract class PaintDefaults {

    public static final Paint DEFAULT_PAINT;

    static {
        DEFAULT_PAINT = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    }
}
