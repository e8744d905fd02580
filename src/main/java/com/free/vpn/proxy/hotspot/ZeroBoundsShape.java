package com.free.vpn.proxy.hotspot;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * A shape with empty bounds that draws nothing.
 */
public final class ZeroBoundsShape extends DrawingContext {
    protected ZeroBoundsShape() {
        super(null, null);
    }

    @Override
    public final void getBounds(RectF r, Matrix at, boolean drawable) {
        // The superclass runs first; its result is then overwritten so callers always receive
        // empty bounds.
        super.getBounds(r, at, drawable);
        r.set(0F, 0F, 0F, 0F);
    }

    /**
     * This shape and sub-shapes don't draw.
     */
    @Override
    public final void drawLayer(Canvas g2d, Matrix at, int n) {
        return;
    }
}
