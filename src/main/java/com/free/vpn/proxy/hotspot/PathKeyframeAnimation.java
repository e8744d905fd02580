/*
 * Keyframe animation that returns a PointF along each keyframe's path, at a distance proportional
 * to keyframe progress. The PathMeasure, point and coordinate array are reused across calls. The
 * returned PointF is therefore the same instance every time and is overwritten by the next call.
 */
package com.free.vpn.proxy.hotspot;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import java.util.List;

public final class PathKeyframeAnimation extends KeyframeAnimationBase {

    public ShapeKeyframe lastSegment;
    public final PointF point = new PointF();
    public final float[] pointArray = new float[2];
    public final PathMeasure pathMeasure = new PathMeasure();

    public PathKeyframeAnimation(List keyframes) {
        super(keyframes);
    }

    @Override
    public final Object getValue(KeyframeValue keyframe, float keyframeProgress) {
        ShapeKeyframe pathKeyframe = (ShapeKeyframe) keyframe;
        Path path = pathKeyframe.path;
        // A keyframe without a path returns its start value unchanged.
        if (path == null) {
            return (PointF) keyframe.startValue;
        }
        LottieFrame lottieValueCallback = this.valueCallback;
        PointF value;
        // A value callback result takes priority; a null result falls through to path measurement.
        if (lottieValueCallback != null) {
            value = (PointF) lottieValueCallback.resolveValue(pathKeyframe.startFrame, pathKeyframe.endFrame, (PointF) pathKeyframe.startValue, (PointF) pathKeyframe.endValue, linearProgress(), keyframeProgress, progress);
            if (value != null) {
                return value;
            }
        }

        PathMeasure pathMeasure = this.pathMeasure;
        // Re-measure only when the keyframe changes
        if (this.lastSegment != pathKeyframe) {
            pathMeasure.setPath(path, false);
            this.lastSegment = pathKeyframe;
        }
        float length = pathMeasure.getLength();
        // For example, progress 0.25 on a path 200 long samples the position 50 along it.
        float distance = keyframeProgress * length;
        float[] pointArray = this.pointArray;
        pathMeasure.getPosTan(distance, pointArray, null);
        PointF point = this.point;
        point.set(pointArray[0], pointArray[1]);
        return point;
    }
}
