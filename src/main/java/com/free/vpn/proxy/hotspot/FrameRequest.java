/*
 * Holds a bit matrix and points through the superclass, built with the constant 13, plus one flag
 * and two ints.
 */
package com.free.vpn.proxy.hotspot;

public final class FrameRequest extends ImmutableList {
    public final boolean flag;
    public final int firstValue;
    public final int secondValue;

    public FrameRequest(BitMatrix bitMatrix, Point2D[] point2DArr, boolean z, int i, int i2) {
        super(13, bitMatrix, point2DArr);
        this.flag = z;
        this.firstValue = i;
        this.secondValue = i2;
    }
}
