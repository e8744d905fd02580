/*
 * Pairs an array of float stop positions with an array of int colors, storing both arrays exactly
 * as passed, without copying.
 */
package com.free.vpn.proxy.hotspot;

public final class GradientData {
    public final int[] colors;
    public final float[] positions;

    public GradientData(float[] fArr, int[] iArr) {
        this.positions = fArr;
        this.colors = iArr;
    }
}
