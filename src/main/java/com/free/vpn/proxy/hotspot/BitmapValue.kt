/*
 * Pairs a bitmap with string extras as one value; equals and hashCode both combine the two fields,
 * so bitmap comparison follows Bitmap's own equals.
 */
package com.free.vpn.proxy.hotspot

import android.graphics.Bitmap

class BitmapValue(
    val bitmap: Bitmap,

    val extras: Map<String, String>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is BitmapValue &&
                bitmap == other.bitmap &&
                extras == other.extras
    }

    override fun hashCode(): Int {
        var result = bitmap.hashCode()
        result = 31 * result + extras.hashCode()
        return result
    }

    override fun toString(): String {
        return "Value(bitmap=$bitmap, extras=$extras)"
    }
}
