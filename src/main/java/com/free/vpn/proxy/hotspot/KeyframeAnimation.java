/*
 * Base class that turns a progress value into an animated value using a list of keyframes.
 * setProgress clamps progress to the keyframes' range and runs the registered callbacks when the
 * list reports a change. getValue then maps progress to a position inside the current keyframe,
 * applies its interpolators and asks the subclass for the value. The range bounds and the last
 * value are cached in fields, with -1 marking an unset bound.
 */
package com.free.vpn.proxy.hotspot;

import java.util.ArrayList;
import java.util.List;

public abstract class KeyframeAnimation {
    public final KeyframeList keyframes;
    public ValueHolder listener;
    public final ArrayList listeners = new ArrayList<ActionCallback>(1);
    public boolean isDiscrete = false;
    public float progress = 0.0f;

    public Object cachedValue = null;
    public float minProgress = -1.0f;
    public float maxProgress = -1.0f;

    /**
     * Chooses a list implementation by size: empty, a single keyframe, or many.
     */
    public KeyframeAnimation(List keyframes) {
        if (keyframes.isEmpty()) {
            this.keyframes = new IntentUtils(null);
        } else if (keyframes.size() == 1) {
            this.keyframes = new SingleKeyframeList(keyframes);
        } else {
            this.keyframes = new MultiKeyframeList(keyframes);
        }
    }

    public final void addUpdateListener(ActionCallback listener) {
        this.listeners.add(listener);
    }

    public final KeyframeValue getCurrentKeyframe() {
        KeyframeValue keyframe = this.keyframes.getCurrentKeyframe();
        ViewUtils.invalidate();
        return keyframe;
    }

    public float getMaxProgress() {
        if (this.maxProgress == -1.0f) {
            this.maxProgress = this.keyframes.getMaxProgress();
        }
        return this.maxProgress;
    }

    public final float getInterpolatedProgress() {
        KeyframeValue currentKeyframe = getCurrentKeyframe();
        if (currentKeyframe == null || currentKeyframe.isEmpty()) {
            return 0.0f;
        }
        return currentKeyframe.interpolator.getInterpolation(getLinearProgress());
    }

    /**
     * Fraction of the current keyframe already covered: for start 0.2, end 0.6 and progress 0.4,
     * (0.4 - 0.2) / (0.6 - 0.2) = 0.5. Discrete animations and empty keyframes report 0.
     */
    public final float getLinearProgress() {
        if (this.isDiscrete) {
            return 0.0f;
        }
        KeyframeValue currentKeyframe = getCurrentKeyframe();
        if (currentKeyframe.isEmpty()) {
            return 0.0f;
        }
        return ((this.progress - currentKeyframe.startProgress()) / (currentKeyframe.endProgress() - currentKeyframe.startProgress()));
    }

    public abstract Object getValueForKeyframe(KeyframeValue keyframe, float f);

    public Object getSplitValue(KeyframeValue keyframe, float progress, float f2, float f3) {
        throw new UnsupportedOperationException("This animation does not support split dimensions!");
    }

    /**
     * With no value callback, the cached result is returned while the keyframe list says it still
     * holds for this progress; with a callback set, the value is always recomputed. When both X
     * and Y interpolators exist, the call routes through getSplitValue, which throws unless a
     * subclass overrides it.
     */
    public Object getValue() {
        float linearProgress = getLinearProgress();
        if (this.listener == null && this.keyframes.isCurrentValid(linearProgress)) {
            return this.cachedValue;
        }
        KeyframeValue currentKeyframe = getCurrentKeyframe();

        Object splitValue;
        if (currentKeyframe.interpolatorX == null || currentKeyframe.interpolatorY == null) {
            splitValue = getValueForKeyframe(currentKeyframe, getInterpolatedProgress());
        } else {
            splitValue = getSplitValue(currentKeyframe, linearProgress, currentKeyframe.interpolatorX.getInterpolation(linearProgress), currentKeyframe.interpolatorY.getInterpolation(linearProgress));
        }

        this.cachedValue = splitValue;
        return splitValue;
    }

    public void notifyListeners() {
        for (int i = 0; i < this.listeners.size(); i++) {
            ((ActionCallback) this.listeners.get(i)).run();
        }
    }

    /**
     * Does nothing on an empty list. Progress is clamped into the keyframes' range. An unchanged
     * value returns early, so callbacks fire only on a real change and only when update reports
     * one.
     */
    public void setProgress(float progress) {
        KeyframeList keyframeList = this.keyframes;
        if (!keyframeList.isEmpty()) {
            if (this.minProgress == -1.0f) {
                this.minProgress = keyframeList.getMinProgress();
            }
            if (progress < this.minProgress) {
                if (this.minProgress == -1.0f) {
                    this.minProgress = keyframeList.getMinProgress();
                }
                progress = this.minProgress;
            } else if (progress > getMaxProgress()) {
                progress = getMaxProgress();
            }
            if (progress != this.progress) {
                this.progress = progress;
                if (keyframeList.update(progress)) {
                    notifyListeners();
                }
            }
        }
    }

    public final void setValueCallback(ValueHolder valueCallback) {
        this.listener = valueCallback;
    }
}
