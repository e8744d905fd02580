/*
 * Builds an animatable rounded rectangle as a Path, centred on the position animation's value and
 * sized by the size animation's width and height. A change in any of the three animations, or in a
 * collected trim content, calls run(), which drops the cached path and invalidates the host
 * drawable. getPath() then rebuilds the path once and reuses it until the next change. setContents
 * collects type-1 trim contents into pathCollector, which is applied to each rebuilt path, and
 * takes a fallback corner radius from an InvalidatingObserver.
 */
package com.free.vpn.proxy.hotspot;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public final class RoundedRectContent implements ActionCallback, PathResolvable, ShapeContent {
    public final ValueAnimation positionAnimation;
    public final ValueAnimation sizeAnimation;
    public final FloatValueAnimation cornerRadiusAnimation;
    public final String shapeName;
    public final boolean hidden;
    public final AnimationDrawableHost lottieDrawable;
    public final Path path = new Path();
    public final RectF cornerRect = new RectF();
    public final KeyframeList pathCollector = new KeyframeList();
    /**
     * When false, getPath() rebuilds. It is set true after every rebuild, including the empty
     * hidden case.
     */
    public boolean pathCached;
    /**
     * Corner radius taken from an earlier InvalidatingObserver content; used only when this
     * shape's own radius is 0.
     */
    public ValueAnimation overrideRadiusAnimation = null;

    public RoundedRectContent(AnimationDrawableHost lottieDrawable, DrawingContext layerBuilder, RoundedRectShapeData roundedRectData) {
        this.shapeName = roundedRectData.name;
        this.hidden = roundedRectData.hidden;
        this.lottieDrawable = lottieDrawable;
        this.positionAnimation = roundedRectData.position.createAnimation();
        this.sizeAnimation = ((PointAnimatableValue) roundedRectData.size).createAnimation();
        ValueAnimation createAnimation = roundedRectData.cornerRadius.createAnimation();
        this.cornerRadiusAnimation = (FloatValueAnimation) createAnimation;
        layerBuilder.addAnimation(this.positionAnimation);
        layerBuilder.addAnimation(this.sizeAnimation);
        layerBuilder.addAnimation(createAnimation);
        this.positionAnimation.addUpdateListener(this);
        this.sizeAnimation.addUpdateListener(this);
        createAnimation.addUpdateListener(this);
    }

    @Override
    public final void run() {
        this.pathCached = false;
        this.lottieDrawable.invalidateSelf();
    }

    @Override
    public final void setContents(List contentsBefore, List contentsAfter) {
        // Only contents before this one are scanned, and a later InvalidatingObserver replaces an
        // earlier one's subject.
        for (int i = 0; i < ((ArrayList) contentsBefore).size(); i++) {
            ContentNode content = (ContentNode) ((ArrayList) contentsBefore).get(i);
            CompositeListener trimPath;
            if (content instanceof CompositeListener && (trimPath = (CompositeListener) content).type == 1) {
                this.pathCollector.items.add(trimPath);
                trimPath.addListener(this);
            } else if (content instanceof InvalidatingObserver) {
                this.overrideRadiusAnimation = ((InvalidatingObserver) content).subject;
            }
        }
    }

    /**
     * Routes a value callback to the animation behind the given property; other properties are
     * ignored.
     */
    @Override
    public final void addValueCallback(ValueHolder callback, Object property) {
        ValueAnimation keyframeAnimation;
        if (property == AnimationProperty.RECTANGLE_SIZE) {
            keyframeAnimation = this.sizeAnimation;
        } else if (property == AnimationProperty.POSITION) {
            keyframeAnimation = this.positionAnimation;
        } else if (property == AnimationProperty.CORNER_RADIUS) {
            keyframeAnimation = this.cornerRadiusAnimation;
        } else {
            return;
        }
        keyframeAnimation.setValueCallback(callback);
    }

    @Override
    public final void resolveKeyPath(ContentPath keyPath, int depth, ArrayList accumulator, ContentPath currentPartialKeyPath) {
        GeometryUtils.addMatchingName(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public final String getName() {
        return this.shapeName;
    }

    @Override
    public final Path getPath() {
        PointF pointF;
        ValueAnimation keyframeAnimation;
        if (this.pathCached) {
            return this.path;
        }
        this.path.reset();
        if (this.hidden) {
            this.pathCached = true;
            return this.path;
        }
        // f and f2 are half the width and half the height, because position is the centre.
        PointF pointF2 = (PointF) this.sizeAnimation.getCurrentValue();
        float f = pointF2.x / 2.0f;
        float f2 = pointF2.y / 2.0f;
        FloatValueAnimation floatKeyframeAnimation = this.cornerRadiusAnimation;
        // A null radius animation counts as 0. Only a zero radius lets the fallback apply, capped
        // at the shorter half side.
        float floatValue = floatKeyframeAnimation == null ? 0.0f : floatKeyframeAnimation.getValue();
        if (floatValue == 0.0f && (keyframeAnimation = this.overrideRadiusAnimation) != null) {
            floatValue = Math.min(((Float) keyframeAnimation.getCurrentValue()).floatValue(), Math.min(f, f2));
        }
        // The radius never exceeds the shorter half side, so arcs cannot overlap: size 100x40 with
        // radius 30 clamps to 20.
        float min = Math.min(f, f2);
        if (floatValue > min) {
            floatValue = min;
        }
        PointF pointF3 = (PointF) this.positionAnimation.getCurrentValue();
        // The outline starts on the right edge just below the top-right corner and runs clockwise
        // on screen. It goes down the right edge, through the bottom-right arc (0 to 90 degrees),
        // along the bottom edge, and so on, with each arc drawn in a 2r square reusing cornerRect.
        this.path.moveTo(pointF3.x + f, (pointF3.y - f2) + floatValue);
        this.path.lineTo(pointF3.x + f, (pointF3.y + f2) - floatValue);
        if (floatValue > 0.0f) {
            pointF = pointF3;
            float f3 = pointF3.x + f;
            float f4 = floatValue * 2.0f;
            float f5 = pointF3.y + f2;
            this.cornerRect.set(f3 - f4, f5 - f4, f3, f5);
            this.path.arcTo(this.cornerRect, 0.0f, 90.0f, false);
        } else {
            pointF = pointF3;
        }
        this.path.lineTo((pointF.x - f) + floatValue, pointF.y + f2);
        if (floatValue > 0.0f) {
            float f6 = pointF.x - f;
            float f7 = pointF.y + f2;
            float f8 = floatValue * 2.0f;
            this.cornerRect.set(f6, f7 - f8, f6 + f8, f7);
            this.path.arcTo(this.cornerRect, 90.0f, 90.0f, false);
        }
        this.path.lineTo(pointF.x - f, (pointF.y - f2) + floatValue);
        if (floatValue > 0.0f) {
            float f9 = pointF.x - f;
            float f10 = pointF.y - f2;
            float f11 = floatValue * 2.0f;
            this.cornerRect.set(f9, f10, f9 + f11, f10 + f11);
            this.path.arcTo(this.cornerRect, 180.0f, 90.0f, false);
        }
        this.path.lineTo((pointF.x + f) - floatValue, pointF.y - f2);
        if (floatValue > 0.0f) {
            float f12 = pointF.x + f;
            float f13 = floatValue * 2.0f;
            float f14 = pointF.y - f2;
            this.cornerRect.set(f12 - f13, f14, f12, f14 + f13);
            this.path.arcTo(this.cornerRect, 270.0f, 90.0f, false);
        }
        // Closing the path first and then applying pathCollector means the collected trim contents
        // act on the finished outline before it is cached.
        this.path.close();
        this.pathCollector.applyToPath(this.path);
        this.pathCached = true;
        return this.path;
    }
}
