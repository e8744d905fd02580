/*
 * Computes animated values between two keyframes. Each result is written into a single cache
 * object created in the constructor, and that same object is returned on every call, so callers
 * must read or copy it before the next call overwrites it. For points and scales, an installed
 * value callback may supply the value; the built-in interpolation runs only when no callback is
 * set or the callback returns null. Gradients are always interpolated directly.
 */
package com.free.vpn.proxy.hotspot;

import android.graphics.PointF;

import java.util.List;

// Type 0 interpolates gradients, type 1 points, type 2 scale values
public final class KeyframeInterpolator extends KeyframeAnimationBase {
    public final int type;
    /**
     * Reused result object whose class follows the type: PointF for 1, ScaleValue for 2 and
     * GradientData for any other type.
     */
    public final Object cache;

    public KeyframeInterpolator(List list, int i) {
        super(list);
        this.type = i;
        if (i != 1) {
            if (i != 2) {
                int length = 0;
                // The cache arrays are sized from the first keyframe's start gradient, or 0 if it
                // is null, so later gradients are expected to have that same number of stops.
                GradientData gradientData = (GradientData) ((KeyframeValue) list.get(0)).startValue;
                if (gradientData != null) {
                    length = gradientData.colors.length;
                }
                this.cache = new GradientData(new float[length], new int[length]);
                return;
            }
            this.cache = new ScaleValue();
            return;
        }
        this.cache = new PointF();
    }

    @Override
    public final Object interpolateValue(KeyframeValue keyframe, float keyframeProgress) {
        Object startValue = keyframe.startValue;
        Object cache = this.cache;
        switch (this.type) {
            case 0:
                {
                    GradientData result = (GradientData) cache;
                    GradientData start = (GradientData) startValue;
                    GradientData end = (GradientData) keyframe.endValue;
                    int[] startColors = start.colors;
                    int length = startColors.length;
                    int[] endColors = end.colors;
                    // Start and end must have the same number of colors; 3 against 4 stops gives
                    // the message "Lengths vary (3 vs 4)".
                    if (length != endColors.length) {
                        throw new IllegalArgumentException(StringBuilderUtils.appendAndBuild(new StringBuilder("Cannot interpolate between gradients. Lengths vary (")
                                .append(startColors.length).append(" vs "), endColors.length, ")"));
                    }
                    for (int index = 0; index < startColors.length; index++) {
                        float startPosition = start.positions[index];
                        float endPosition = end.positions[index];
                        PointF point = PointUtils.POINT;
                        result.positions[index] = LerpUtils.lerp(endPosition, startPosition, keyframeProgress, startPosition);
                        // Each color is blended by ColorEvaluator at the same progress used for
                        // its position.
                        result.colors[index] = ColorEvaluator.evaluate(keyframeProgress, startColors[index], endColors[index]);
                    }
                    return result;
                }
            case 1:
                // Without separate axis progress, keyframeProgress drives both x and y.
                return interpolatePoint(keyframe, keyframeProgress, keyframeProgress, keyframeProgress);
            default:
                if (startValue != null) {
                    Object endValue = keyframe.endValue;
                    if (endValue != null) {
                        ScaleValue startScale = (ScaleValue) startValue;
                        ScaleValue endScale = (ScaleValue) endValue;
                        ValueCallback callback = this.valueCallback;
                        ScaleValue scale;
                        // A non-null result from the callback replaces interpolation, and the
                        // cache is left untouched.
                        if (callback != null) {
                            scale = (ScaleValue) callback.compute(keyframe.startFrame, keyframe.endFrame, startScale, endScale, keyframeProgress, getInterpolatedProgress(), this.progress);
                            if (scale != null) {
                                return scale;
                            }
                        }
                        // Without an override, both axes are blended into the shared cached
                        // ScaleValue.
                        scale = (ScaleValue) cache;
                        float startX = startScale.scaleX;
                        float endX = endScale.scaleX;
                        PointF point = PointUtils.POINT;
                        float x = LerpUtils.lerp(endX, startX, keyframeProgress, startX);
                        float startY = startScale.scaleY;
                        float y = LerpUtils.lerp(endScale.scaleY, startY, keyframeProgress, startY);
                        scale.scaleX = x;
                        scale.scaleY = y;
                        return scale;
                    }
                }
                // Reached when either end of the keyframe is null.
                throw new IllegalStateException("Missing values for keyframe.");
        }
    }

    @Override
    public final Object interpolateBounded(KeyframeValue keyframe, float keyframeProgress, float xProgress, float yProgress) {
        // Only points accept separate x and y progress; every other type defers to the base
        // implementation.
        switch (this.type) {
            case 1:
                return interpolatePoint(keyframe, keyframeProgress, xProgress, yProgress);
            default:
                {
                    super.interpolateBounded(keyframe, keyframeProgress, xProgress, yProgress);
                    throw null;
                }
        }
    }

    /**
     * Blends start and end points on each axis using that axis's own progress, writing the result
     * into the cached PointF.
     */
    public final PointF interpolatePoint(KeyframeValue keyframe, float keyframeProgress, float xProgress, float yProgress) {
        Object startValue = keyframe.startValue;
        if (startValue != null) {
            Object endValue = keyframe.endValue;
            if (endValue != null) {
                PointF startPoint = (PointF) startValue;
                PointF endPoint = (PointF) endValue;
                ValueCallback callback = this.valueCallback;
                if (callback != null) {
                    PointF overridden = (PointF) callback.compute(keyframe.startFrame, keyframe.endFrame, startPoint, endPoint, keyframeProgress, getInterpolatedProgress(), this.progress);
                    if (overridden != null) {
                        return overridden;
                    }
                }
                PointF point = (PointF) this.cache;
                float x = startPoint.x;
                float newX = LerpUtils.lerp(endPoint.x, x, xProgress, x);
                float y = startPoint.y;
                // For example, with start y 10, end y 30 and yProgress 0.5, y = (30 - 10) * 0.5 +
                // 10 = 20.
                point.set(newX, (endPoint.y - y) * yProgress + y);
                return point;
            }
        }
        throw new IllegalStateException("Missing values for keyframe.");
    }
}
