/*
 * Builds a table from each Bitmap.Config ordinal to a case number: 1 for ARGB_8888, 2 for ALPHA_8,
 * and 0 for every other config.
 */
package com.free.vpn.proxy.hotspot;

import android.graphics.Bitmap;

public abstract class BitmapConfigMap {
    public static final int[] $SwitchMap$android$graphics$Bitmap$Config;

    static {
        int[] map = new int[Bitmap.Config.values().length];
        try {
            map[Bitmap.Config.ARGB_8888.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[Bitmap.Config.ALPHA_8.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$android$graphics$Bitmap$Config = map;
    }
}
