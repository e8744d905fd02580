/*
 * Ties a created keyframe animation to a drawable: the constructor builds the animation from the
 * model, adds it to the layer and registers this object as its update listener, and run
 * invalidates the drawable so it is redrawn.
 */
package com.free.vpn.proxy.hotspot;

import java.util.List;

public final class RoundedCornerModifier implements ContentListener, ContentItem {
    public final CompositionDrawable drawable;
    public ShapeOutline animation;
    public final KeyframeAnimation subject;

    public RoundedCornerModifier(CompositionDrawable radiusAnimation, AnimationLayerBuilder layerModel, InterceptorFactory model) {
        this.drawable = radiusAnimation;
        this.subject = model.animatable.createAnimation();
        layerModel.addAnimation(this.subject);
        this.subject.addUpdateListener(this);
    }

    /**
     * Returns a remainder with the sign of y. For example, floorMod(-7, 3) gets quotient -2,
     * lowers it to -3 because the signs differ and -6 ≠ -7, and returns 2. A y of 0 throws
     * ArithmeticException from the division.
     */
    public static int floorMod(int x, int y) {
        int quotient = x / y;
        // round the quotient toward negative infinity when the signs differ
        if ((x ^ y) < 0 && quotient * y != x) {
            quotient--;
        }
        return x - quotient * y;
    }

    @Override
    public final void run() {
        this.drawable.invalidateSelf();
    }

    @Override
    public final void onItemsChanged(List list, List list2) {
    }
}
