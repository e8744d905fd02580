/*
 * Routes each frame of a ValueAnimator to one kind of target, chosen by an integer type fixed at
 * construction. Type 0 turns a LottieDrawable's current frame into a 0–1 progress and passes it to
 * its composition layer. Types 1, 4 and 5 hand the animator to AnimatorBase.onUpdate. Types 2 and
 * 3 copy named animated ints into a reused value holder and notify its listener, and every other
 * type writes the single animated int as a position. The target must be the class its type
 * expects, or the first frame throws ClassCastException.
 */
package com.free.vpn.proxy.hotspot;

import android.animation.ValueAnimator;

public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Cast on every update to the class implied by updateType, so the pair must stay consistent
     * for the listener's whole life.
     */
    public final Object target;
    public final int updateType;

    public AnimatorUpdateDispatcher(Object obj, int i) {
        this.updateType = i;
        this.target = obj;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (this.updateType) {
            case 0:
                LottieDrawable drawable = (LottieDrawable) this.target;
                CompositionLayer layer = drawable.compositionLayer;
                if (layer != null) {
                    FrameValueAnimator frameAnimator = drawable.animator;
                    CompositionContext composition = frameAnimator.composition;
                    float progress;
                    // With no composition loaded there is no frame range, so progress falls back
                    // to 0.
                    if (composition == null) {
                        progress = 0.0f;
                    } else {
                        float frame = frameAnimator.frame;
                        float startFrame = composition.startFrame;
                        // Normalises the frame against the composition's range: start 10, end 110
                        // and frame 60 give (60-10)/(110-10) = 0.5.
                        progress = (frame - startFrame) / (composition.endFrame - startFrame);
                    }
                    layer.setProgress(progress);
                    return;
                }
                return;
            case 1:
            case 4:
            case 5:
                AnimatorBase animatorBase = (AnimatorBase) this.target;
                animatorBase.onUpdate(animation);
                return;
            case 2:
                FillAnimation fillAnimation = (FillAnimation) this.target;
                // Throws NullPointerException here if the target is null, before any animated
                // value is read.
                fillAnimation.getClass();
                // Each named value holder must exist on the animator, because
                // getAnimatedValue(name) returns null for an unknown name and the unboxing then
                // throws.
                int color = ((Integer) animation.getAnimatedValue("ANIMATION_COLOR")).intValue();
                int colorReverse = ((Integer) animation.getAnimatedValue("ANIMATION_COLOR_REVERSE")).intValue();
                int radius = ((Integer) animation.getAnimatedValue("ANIMATION_RADIUS")).intValue();
                int radiusReverse = ((Integer) animation.getAnimatedValue("ANIMATION_RADIUS_REVERSE")).intValue();
                int stroke = ((Integer) animation.getAnimatedValue("ANIMATION_STROKE")).intValue();
                int strokeReverse = ((Integer) animation.getAnimatedValue("ANIMATION_STROKE_REVERSE")).intValue();
                // The same holder object is changed and passed on every frame, so a listener that
                // keeps it will see later frames' values.
                FillAnimationValue fillValue = fillAnimation.value;
                fillValue.color = color;
                fillValue.colorReverse = colorReverse;
                fillValue.radius = radius;
                fillValue.radiusReverse = radiusReverse;
                fillValue.stroke = stroke;
                fillValue.strokeReverse = strokeReverse;
                ValueUpdateListener fillListener = fillAnimation.listener;
                if (fillListener != null) {
                    fillListener.onPageSelected(fillValue);
                    return;
                }
                return;
            case 3:
                ScaleAnimation scaleAnimation = (ScaleAnimation) this.target;
                scaleAnimation.getClass();
                int scaleColor = ((Integer) animation.getAnimatedValue("ANIMATION_COLOR")).intValue();
                int scaleColorReverse = ((Integer) animation.getAnimatedValue("ANIMATION_COLOR_REVERSE")).intValue();
                int scale = ((Integer) animation.getAnimatedValue("ANIMATION_SCALE")).intValue();
                int scaleReverse = ((Integer) animation.getAnimatedValue("ANIMATION_SCALE_REVERSE")).intValue();
                ScaleAnimationValue scaleValue = scaleAnimation.valueCache;
                scaleValue.color = scaleColor;
                scaleValue.colorReverse = scaleColorReverse;
                // The forward scale goes into start and the reverse scale into end.
                scaleValue.start = scale;
                scaleValue.end = scaleReverse;
                ValueUpdateListener scaleListener = scaleAnimation.listener;
                if (scaleListener != null) {
                    scaleListener.onPageSelected(scaleValue);
                    return;
                }
                return;
            default:
                AnimatorTransition transition = (AnimatorTransition) this.target;
                transition.getClass();
                // Uses the animator's first, unnamed value, so this animator must animate a single
                // Integer.
                int intValue = ((Integer) animation.getAnimatedValue()).intValue();
                PositionAnimationValue positionValue = transition.dispatcher;
                positionValue.position = intValue;
                ValueUpdateListener positionListener = transition.listener;
                if (positionListener != null) {
                    positionListener.onPageSelected(positionValue);
                    return;
                }
                return;
        }
    }
}
