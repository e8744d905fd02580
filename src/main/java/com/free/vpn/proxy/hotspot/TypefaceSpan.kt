/*
 * A span that sets the given typeface on the paint both when text is drawn and when it is
 * measured, so the measured widths match the drawn text.
 */
package com.free.vpn.proxy.hotspot

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class TypefaceSpan(val newType: Typeface) : MetricAffectingSpan() {

    override fun updateDrawState(paint: TextPaint?) {
        paint?.typeface = newType
    }

    override fun updateMeasureState(p: TextPaint) {
        p.typeface = newType
    }
}
