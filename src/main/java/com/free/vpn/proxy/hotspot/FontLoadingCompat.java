/*
 * Returns the blocking font loading strategy for any font; the font argument is not read.
 */
package com.free.vpn.proxy.hotspot;

import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.text.font.FontLoadingStrategy;

public abstract class FontLoadingCompat {
    public static int getBlockingStrategy(Font font) {
        return FontLoadingStrategy.Companion.getBlocking_PKNRLFQ();
    }
}
