/*
 * Adapts an Rgb color space to a DoubleFunction: mode 0 passes the input to Rgb.c and every other
 * mode passes it to Rgb.e, each with the stored color space.
 */
package com.free.vpn.proxy.hotspot;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;

public final class RgbTransferFunction implements DoubleFunction {
    public final int mode;
    public final Rgb rgb;

    public RgbTransferFunction(Rgb rgb, int mode) {
        this.mode = mode;
        this.rgb = rgb;
    }

    @Override
    public final double invoke(double p1) {
        int i = this.mode;
        Rgb rgb = this.rgb;
        // Only 0 selects c; any other value, negative ones included, selects e.
        switch (i) {
            case 0:
                return Rgb.c(rgb, p1);
            default:
                return Rgb.e(rgb, p1);
        }
    }
}
