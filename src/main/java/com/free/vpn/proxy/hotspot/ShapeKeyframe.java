/*
 * Keyframe for a point that also carries an android Path from its start value to its end value,
 * built once in the constructor.
 */
package com.free.vpn.proxy.hotspot;

import android.graphics.Path;
import android.graphics.PointF;

public final class ShapeKeyframe extends KeyframeValue {
    public Path path;
    public final KeyframeValue sourceShape;

    public ShapeKeyframe(CompositionContext lottieComposition, KeyframeValue keyframe) {
        super(lottieComposition, (PointF) keyframe.startValue, (PointF) keyframe.endValue, keyframe.interpolator, keyframe.xInterpolator, keyframe.yInterpolator, keyframe.startFrame, keyframe.endFrame);
        this.sourceShape = keyframe;
        buildPath();
    }

    public final void buildPath() {
        Object start = this.startValue;
        Object end = this.endValue;
        // When either end is null or both ends are the same point, no path is built and path keeps
        // its previous value, which is null on the first build.
        boolean samePoint = end != null && start != null && ((PointF) start).equals(((PointF) end).x, ((PointF) end).y);
        if (start != null && end != null && (!samePoint)) {
            PointF startPoint = (PointF) start;
            PointF endPoint = (PointF) end;
            PointF controlPoint1 = this.sourceShape.controlPoint1;
            PointF controlPoint2 = this.sourceShape.controlPoint2;
            ValueFactory factory = ValueFactories.DEFAULT;
            Path newPath = new Path();
            newPath.moveTo(startPoint.x, startPoint.y);
            // Missing or zero-length control points give a straight line; otherwise they are
            // offsets from the start and end, e.g. start (0,0), end (10,0) and controls (2,3) and
            // (-2,3) give cubicTo(2,3, 8,3, 10,0).
            if (controlPoint1 == null || controlPoint2 == null || (controlPoint1.length() == 0.0f && controlPoint2.length() == 0.0f)) {
                newPath.lineTo(endPoint.x, endPoint.y);
            } else {
                newPath.cubicTo(startPoint.x + controlPoint1.x, startPoint.y + controlPoint1.y, endPoint.x + controlPoint2.x, endPoint.y + controlPoint2.y, endPoint.x, endPoint.y);
            }
            this.path = newPath;
        }
    }
}
