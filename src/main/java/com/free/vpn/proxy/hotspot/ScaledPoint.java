/*
 * A ZXing ResultPoint that also records a scale value next to its coordinates.
 */
package com.free.vpn.proxy.hotspot;

import com.google.zxing.ResultPoint;

public final class ScaledPoint extends ResultPoint {
    public final float scale;

    public ScaledPoint(float x, float y, float scale) {
        super(x, y);
        this.scale = scale;
    }
}
