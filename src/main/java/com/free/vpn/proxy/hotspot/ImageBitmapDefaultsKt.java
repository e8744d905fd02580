/*
 * Applies Kotlin-style default arguments for readPixels: each set bit in the mask i replaces one
 * argument, and the call is then forwarded to the bitmap.
 */
package com.free.vpn.proxy.hotspot;

import androidx.compose.ui.graphics.ImageBitmap;

public abstract class ImageBitmapDefaultsKt {
    static {
        ImageBitmap.Companion companion = ImageBitmap.Companion;
    }

    public static void readPixels(ImageBitmap $this, int[] outArray, int startX, int startY, int width, int height, int bufferOffset, int stride, int i, Object obj) {
        // A non-null trailing object marks a super call with defaults, which is refused.
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: readPixels");
        }
        // startY falls back to 0 when bit 4 is set, and startX to 0 when bit 2 is set.
        int resolvedStartY = 0;
        if ((i & 2) != 0) {
            startX = 0;
        }
        if ((i & 4) == 0) {
            resolvedStartY = startY;
        }
        int width2 = (i & 8) != 0 ? $this.getWidth() : width;
        int height2 = (i & 16) != 0 ? $this.getHeight() : height;
        int bufferOffset2 = (i & 32) != 0 ? 0 : bufferOffset;
        // The stride default uses the resolved width, so i = 72 (8 | 64) on a 100-pixel-wide
        // bitmap reads with width 100 and stride 100.
        $this.readPixels(outArray, startX, resolvedStartY, width2, height2, bufferOffset2, (i & 64) != 0 ? width2 : stride);
    }
}
