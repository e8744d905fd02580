package com.free.vpn.proxy.hotspot

import android.graphics.Paint

/** Drawing helpers of the image decoders. */
object DecodeUtils {
    /** The paint a decoded bitmap is redrawn with (rotated or flipped by its EXIF data): dithered and filtered. */
    @JvmField val paint = Paint(Paint.DITHER_FLAG or Paint.FILTER_BITMAP_FLAG)
}
