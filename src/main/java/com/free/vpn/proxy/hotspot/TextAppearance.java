/*
 * Snapshot of text styling read from a TextStyleBuilder at construction: text, size, line
 * settings, spacing, color, caps, gravity and typeface.
 */
package com.free.vpn.proxy.hotspot;

import android.graphics.Typeface;

public final class TextAppearance {
    public final CharSequence text;
    public final float textSize;
    public final boolean singleLine;

    public final int maxLines;
    public final Float lineSpacingAdd;
    public final Float lineSpacingMult;

    public final int color;

    public final boolean allCaps;

    public final int gravity;

    public final Typeface typeface;

    /**
     * Copies each builder field once, so later changes to the builder do not reach this object,
     * though referenced objects such as the text are shared.
     */
    public TextAppearance(TextStyleBuilder builder) {
        this.text = builder.text;
        this.textSize = builder.textSize;
        this.gravity = builder.gravity;
        this.allCaps = builder.allCaps;
        this.color = builder.color;
        this.typeface = builder.typeface;
        this.lineSpacingAdd = builder.lineSpacingAdd;
        this.singleLine = builder.singleLine;
        this.lineSpacingMult = builder.lineSpacingMult;
        this.maxLines = builder.maxLines;
    }
}
