/*
 * Positive pixel count as a Dimension, compared and hashed by that count and printed as the bare
 * number.
 */
package com.free.vpn.proxy.hotspot;

public final class PixelSize extends Dimension {

    public final int pixels;

    public PixelSize(int i) {
        boolean z = true;
        this.pixels = i;
        // Zero and negatives are rejected: new PixelSize(0) throws IllegalArgumentException, and 1
        // is the smallest value accepted.
        if (i <= 0) {
            z = false;
        }
        if (!z) {
            throw new IllegalArgumentException("px must be > 0.".toString());
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof PixelSize) && this.pixels == ((PixelSize) obj).pixels;
    }

    @Override
    public final int hashCode() {
        return this.pixels;
    }

    @Override
    public final String toString() {
        int i = this.pixels;
        return String.valueOf(i);
    }
}
