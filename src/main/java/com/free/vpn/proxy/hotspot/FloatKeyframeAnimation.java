/*
 * Computes float values for a keyframe animation: a value holder, if set, may supply the value,
 * and otherwise the cached start and end floats are interpolated by progress. getFloatValue
 * applies this to the current keyframe and its interpolated progress.
 */
package com.free.vpn.proxy.hotspot;

import android.graphics.PointF;

public final class FloatKeyframeAnimation extends KeyframeAnimation {
    @Override
    public final Object getValue(KeyframeValue keyframe, float progress) {
        return Float.valueOf(computeValue(keyframe, progress));
    }

    public final float getFloatValue() {
        return computeValue(getCurrentKeyframe(), getInterpolatedProgress());
    }

    public final float computeValue(final KeyframeValue keyframe, final float n) {
        // Both boxed values must be present, or an IllegalStateException is thrown.
        if (((KeyframeValue) keyframe).startValue != null && ((KeyframeValue) keyframe).endValue != null) {
            Object o;
            if ((o = this.valueHolder) != null) {
                o = ((ValueHolder) o).compute(((KeyframeValue) keyframe).startFrame, ((KeyframeValue) keyframe).endFrame, (Float) ((KeyframeValue) keyframe).startValue, (Float) ((KeyframeValue) keyframe).endValue, n, getLinearProgress(), this.progress);
                // A null from the value holder falls through to normal interpolation.
                if (o != null) {
                    return ((Float) o).floatValue();
                }
            }
            // While startFloat still holds this marker value it is filled once from startValue, so
            // later frames reuse the unboxed float; endFloat is handled the same way.
            if (((KeyframeValue) keyframe).startFloat == -3.9876458E6f) {
                ((KeyframeValue) keyframe).startFloat = (Float) ((KeyframeValue) keyframe).startValue;
            }
            final float startFloat = ((KeyframeValue) keyframe).startFloat;
            if (((KeyframeValue) keyframe).endFloat == -3.9876458E6f) {
                ((KeyframeValue) keyframe).endFloat = (Float) ((KeyframeValue) keyframe).endValue;
            }
            final float endFloat = ((KeyframeValue) keyframe).endFloat;
            PointF point = MiscUtils.sharedPoint;
            return TextFormatter.interpolate(endFloat, startFloat, n, startFloat);
        }
        throw new IllegalStateException("Missing values for keyframe.");
    }
}
