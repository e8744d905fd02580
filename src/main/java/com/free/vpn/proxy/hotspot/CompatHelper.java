/*
 * Static helpers that touch Android framework members directly: they cast to an autofill callback,
 * set a Configuration's color mode and choose a bitmap decode color space.
 */
package com.free.vpn.proxy.hotspot;

import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.view.autofill.AutofillManager;

public abstract class CompatHelper {
    /**
     * This is an unchecked cast that throws ClassCastException when obj is not an
     * AutofillCallback.
     */
    public static AutofillManager.AutofillCallback asAutofillCallback(Object obj) {
        return (AutofillManager.AutofillCallback) obj;
    }

    public static void setColorMode(Configuration configuration, int i) {
        configuration.colorMode = i;
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }
}
