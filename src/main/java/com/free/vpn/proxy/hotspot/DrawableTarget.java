/*
 * Receives a drawable at each of three outcomes: start, error and success.
 */
package com.free.vpn.proxy.hotspot;

import android.graphics.drawable.Drawable;

public interface DrawableTarget {
    void onStart(Drawable drawable);

    void onError(Drawable drawable);

    void onSuccess(Drawable drawable);
}
