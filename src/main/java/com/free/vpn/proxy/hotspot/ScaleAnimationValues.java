/*
 * Builds an int PropertyValuesHolder animating between baseScale and baseScale times scaleFactor,
 * truncated by the int cast. The reverse flag swaps the two ends and uses a separate property
 * name, and IntEvaluator interpolates the values.
 */
package com.free.vpn.proxy.hotspot;

import android.animation.IntEvaluator;
import android.animation.PropertyValuesHolder;

public final class ScaleAnimationValues extends ScaleAnimationBase {

    protected ScaleAnimationValues() {
        super(null);
    }

    @Override
    public final PropertyValuesHolder createScaleHolder(boolean reverse) {
        int start = reverse ? (int) (baseScale * scaleFactor) : baseScale;
        int end = reverse ? baseScale : (int) (baseScale * scaleFactor);
        String propertyName = reverse ? "ANIMATION_SCALE_REVERSE" : "ANIMATION_SCALE";
        PropertyValuesHolder holder = PropertyValuesHolder.ofInt(propertyName, start, end);
        holder.setEvaluator(new IntEvaluator());
        return holder;
    }
}
