/*
 * A ZXing result point that also carries a scale factor and a color value.
 */
package com.free.vpn.proxy.hotspot;

import com.google.zxing.ResultPoint;

public final class ScalePoint extends ResultPoint {

    public final float scale;
    public final int color;

    public ScalePoint(float x, float y, float scale, int color) {
        super(x, y);
        this.scale = scale;
        this.color = color;
    }
}
