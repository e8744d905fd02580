/*
 * Runnable that starts the held drawable's animation when run; run casts the drawable to
 * Animatable, so a drawable that does not implement it throws ClassCastException.
 */
package com.free.vpn.proxy.hotspot;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

public final class AnimatableStarter implements Runnable {

    public final Drawable drawable;

    public AnimatableStarter(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public final void run() {
        ((Animatable) this.drawable).start();
    }
}
