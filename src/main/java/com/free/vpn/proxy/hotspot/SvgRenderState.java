/*
 * Holds the drawing state for rendering SVG content: fill and stroke paints, optional fill and
 * stroke patterns, clip, mask and overflow flags, and the current style. The first constructor
 * builds fresh defaults. The copy constructor duplicates each paint, each pattern and the style,
 * so changes to the copy leave the source untouched.
 */
package com.free.vpn.proxy.hotspot;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.Log;

public final class SvgRenderState {

    public boolean clipEnabled;
    public boolean maskEnabled;
    public final Paint fillPaint;
    public final Paint strokePaint;
    public SvgPattern fillPattern;
    public SvgPattern strokePattern;
    public boolean overflowVisible;

    public SvgStyle style;

    public SvgRenderState() {
        // Both paints use anti-aliasing plus linear and subpixel text with hinting off; they
        // differ only in fill versus stroke style.
        fillPaint = new Paint();
        fillPaint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG | Paint.SUBPIXEL_TEXT_FLAG);
        fillPaint.setHinting(Paint.HINTING_OFF);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setTypeface(Typeface.DEFAULT);

        strokePaint = new Paint();
        strokePaint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG | Paint.SUBPIXEL_TEXT_FLAG);
        strokePaint.setHinting(Paint.HINTING_OFF);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setTypeface(Typeface.DEFAULT);

        style = SvgStyle.createDefault();
    }

    public SvgRenderState(SvgRenderState copy) {
        clipEnabled = copy.clipEnabled;
        maskEnabled = copy.maskEnabled;
        fillPaint = new Paint(copy.fillPaint);
        strokePaint = new Paint(copy.strokePaint);
        // A pattern stays null when the source has none.
        if (copy.fillPattern != null) {
            fillPattern = new SvgPattern(copy.fillPattern);
        }
        if (copy.strokePattern != null) {
            strokePattern = new SvgPattern(copy.strokePattern);
        }
        overflowVisible = copy.overflowVisible;
        // If the style cannot be cloned, the error is logged and the copy falls back to the
        // default style instead of failing.
        try {
            style = (SvgStyle) copy.style.clone();
        } catch (CloneNotSupportedException e) {
            Log.e("SVGAndroidRenderer", "Unexpected clone error", e);
            style = SvgStyle.createDefault();
        }
    }
}
