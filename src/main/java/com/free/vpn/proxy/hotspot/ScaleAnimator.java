/*
 * Builds and reconfigures a 350 ms ease-in-out value animator that drives both a value range and a
 * scale. updateValues stores new bounds, a base scale and a factor. It then replaces the
 * animator's holders with four: forward and reverse value holders from the base class, and forward
 * and reverse scale holders from createScaleHolder. Frame updates go to an
 * AnimatorUpdateDispatcher built with this object.
 */
package com.free.vpn.proxy.hotspot;

import android.animation.Animator;
import android.animation.IntEvaluator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

public class ScaleAnimator extends AnimatorBase {
    public int baseScale;
    public float scaleFactor;
    public final IndexRange valueCache = new IndexRange();

    public ScaleAnimator(IndicatorController indicatorController) {
        super(indicatorController, 0);
    }

    @Override // com.free.vpn.proxy.hotspot.AnimatorBase
    public final Animator createAnimator() {
        return createValueAnimator();
    }

    @Override // com.free.vpn.proxy.hotspot.AnimatorBase
    public final ValueAnimator createValueAnimator() {
        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.setDuration(350L);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.addUpdateListener(new AnimatorUpdateDispatcher(this, 3));
        return valueAnimator;
    }

    /**
     * The scale runs between baseScale and baseScale times scaleFactor, truncated to int. For
     * example, base 10 and factor 1.7 give 10 and 17. With minToMax true it goes from 10 to 17
     * under ANIMATION_SCALE_REVERSE; otherwise it goes from 17 to 10 under ANIMATION_SCALE.
     */
    public PropertyValuesHolder createScaleHolder(boolean minToMax) {
        int i = minToMax ? this.baseScale : (int) (this.baseScale * this.scaleFactor);
        int i2 = minToMax ? (int) (this.baseScale * this.scaleFactor) : this.baseScale;
        String str = minToMax ? "ANIMATION_SCALE_REVERSE" : "ANIMATION_SCALE";
        PropertyValuesHolder ofInt = PropertyValuesHolder.ofInt(str, i, i2);
        // Interpolates as ints, so the animated scale stays whole.
        ofInt.setEvaluator(new IntEvaluator());
        return ofInt;
    }

    public final void updateValues(int availableMinValue, int availableMaxValue, int baseScale, float scaleFactor) {
        // Does nothing until the base class has created an animator, so values passed earlier are
        // not stored.
        if (this.animator != null) {
            // True when at least one of the four inputs differs from its stored value; otherwise
            // the existing holders are kept.
            boolean z = this.availableMinValue != availableMinValue ? true : this.availableMaxValue != availableMaxValue ? true : this.baseScale != baseScale ? true : this.scaleFactor != scaleFactor;
            if (z) {
                // createScaleHolder reads baseScale and scaleFactor from the fields, so these must
                // be stored before the holders are built.
                this.availableMinValue = availableMinValue;
                this.availableMaxValue = availableMaxValue;
                this.baseScale = baseScale;
                this.scaleFactor = scaleFactor;
                PropertyValuesHolder propertyValuesHolder = createValueHolder(false);
                PropertyValuesHolder propertyValuesHolder2 = createValueHolder(true);
                PropertyValuesHolder createScaleHolder = createScaleHolder(false);
                PropertyValuesHolder createScaleHolder2 = createScaleHolder(true);
                ((ValueAnimator) this.animator).setValues(propertyValuesHolder, propertyValuesHolder2, createScaleHolder, createScaleHolder2);
            }
        }
    }
}
