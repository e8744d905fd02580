/*
 * Holds a number with an int unit code and converts it to pixels for an SVG renderer. toPixels
 * converts fixed units on a basis of 96 and font-relative units through the fill paint's text
 * size. The resolve methods add percentage handling against a box from the renderer state, taking
 * strokePattern first and fillPattern otherwise. scaleByFactor repeats the fixed-unit conversions
 * with a factor the caller chooses.
 */
package com.free.vpn.proxy.hotspot;

public final class SvgLength implements Cloneable {
    public final int unit;
    public final float value;

    public SvgLength(float value) {
        this.value = value;
        // A length built from a value alone gets unit code 1.
        this.unit = 1;
    }

    public final float scaleByFactor(float factor) {
        // Only unit indexes 3 to 7 are scaled, and every other index returns the value unchanged.
        // Example: a value of 2.54 at index 4 with factor 96 gives 96.
        int unitIndex = RetryHelper.decrementChecked(this.unit);
        float length = this.value;
        if (unitIndex != 0) {
            if (unitIndex == 3) {
                return length * factor;
            }
            if (unitIndex == 4) {
                return (length * factor) / 2.54f;
            }
            if (unitIndex == 5) {
                return (length * factor) / 25.4f;
            }
            if (unitIndex == 6) {
                return (length * factor) / 72.0f;
            }
            if (unitIndex == 7) {
                return (length * factor) / 6.0f;
            }
        }
        return length;
    }

    public final boolean isNegative() {
        return this.value < 0.0f;
    }

    public final boolean isZero() {
        return this.value == 0.0f;
    }

    public final String toString() {
        return String.valueOf(this.value) + VpnUtils.svgUnitName(this.unit);
    }

    // unit 9 is a percentage, resolved against the current box
    public final float resolveDiagonal(SvgRenderer renderer) {
        if (this.unit != 9) {
            return toPixels(renderer);
        }
        RendererState state = renderer.state;
        SvgBox box = state.strokePattern;
        if (box == null) {
            box = state.fillPattern;
        }
        float length = this.value;
        if (box == null) {
            // With neither box set, the raw value is returned unconverted.
            return length;
        }
        float width = box.width;
        float height = box.height;
        // Equal sides skip the square root, since the general formula would give the same width
        // anyway.
        if (width == height) {
            return (length * width) / 100.0f;
        }
        // Uses the box diagonal divided by the square root of two. A 300 by 400 box gives 500 /
        // 1.4142 ≈ 353.6, so a value of 10 yields about 35.36.
        return (((float) (Math.sqrt((height * height) + (width * width)) / 1.414213562373095d)) * length) / 100.0f;
    }

    public final float resolveHeight(SvgRenderer renderer) {
        if (this.unit != 9) {
            return toPixels(renderer);
        }
        RendererState state = renderer.state;
        SvgBox box = state.strokePattern;
        if (box == null) {
            box = state.fillPattern;
        }
        float length = this.value;
        // Height-based percentage: 50 with a box height of 400 gives 200.
        return box == null ? length : (length * box.height) / 100.0f;
    }

    public final float resolvePercentage(SvgRenderer renderer, float size) {
        // Here the percentage base is the size argument, not a box, so 25 of a size of 200 gives
        // 50.
        return this.unit == 9 ? (this.value * size) / 100.0f : toPixels(renderer);
    }

    public final float toPixels(SvgRenderer renderer) {
        float reference;
        int unitIndex = RetryHelper.decrementChecked(this.unit);
        float length = this.value;
        switch (unitIndex) {
            case 1:
                // Indexes 1 and 2 scale by the fill paint's text size, the second by half of it.
                return renderer.state.fillPaint.getTextSize() * length;
            case 2:
                return (renderer.state.fillPaint.getTextSize() / 2.0f) * length;
            case 3:
                // renderer.getClass() only throws NullPointerException for a null renderer, since
                // the fixed units do not otherwise use it. Indexes 3 to 7 give the same results as
                // scaleByFactor with a factor of 96.
                renderer.getClass();
                return length * 96.0f;
            case 4:
                renderer.getClass();
                return (length * 96.0f) / 2.54f;
            case 5:
                renderer.getClass();
                return (length * 96.0f) / 25.4f;
            case 6:
                renderer.getClass();
                return (length * 96.0f) / 72.0f;
            case 7:
                renderer.getClass();
                return (length * 96.0f) / 6.0f;
            case 8:
                // Index 8 takes a percentage of the box width, so 50 with a width of 300 gives
                // 150; with no box, the raw value is returned.
                RendererState state = renderer.state;
                SvgBox box = state.strokePattern;
                if (box == null) {
                    box = state.fillPattern;
                }
                if (box != null) {
                    reference = box.width;
                    break;
                } else {
                    return length;
                }
            default:
                // Unknown indexes return the value unconverted.
                return length;
        }
        return (length * reference) / 100.0f;
    }

    public SvgLength(float value, int unit) {
        this.value = value;
        this.unit = unit;
    }
}
