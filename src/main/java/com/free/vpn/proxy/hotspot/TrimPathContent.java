/*
 * Builds three float keyframe animations from a trim path spec's start, end and offset, registers
 * each with the layer and listens to all three. Any update from them calls run, which forwards the
 * notification to every listener added through addListener, in the order they were added.
 * setContents ignores the neighbouring content.
 */
package com.free.vpn.proxy.hotspot;

import java.util.ArrayList;
import java.util.List;

public final class TrimPathContent implements ContentItem, ContentListener {

    public final ArrayList listeners = new ArrayList();
    public final boolean enabled;
    public final int type;
    public final FloatKeyframeAnimation xValue;
    public final FloatKeyframeAnimation yValue;
    public final FloatKeyframeAnimation zValue;

    public TrimPathContent(AnimationLayerBuilder baseLayer, TrimPathSpec spec) {
        enabled = spec.simultaneous;
        this.type = spec.index;
        // Each created animation is cast to FloatKeyframeAnimation; any other animation type
        // throws ClassCastException here.
        BaseKeyframeAnimation aniX = spec.start.createAnimation();
        xValue = (FloatKeyframeAnimation) aniX;
        BaseKeyframeAnimation aniY = spec.end.createAnimation();
        yValue = (FloatKeyframeAnimation) aniY;
        BaseKeyframeAnimation aniZ = spec.offset.createAnimation();
        zValue = (FloatKeyframeAnimation) aniZ;
        baseLayer.addAnimation(aniX);
        baseLayer.addAnimation(aniY);
        baseLayer.addAnimation(aniZ);
        aniX.addUpdateListener(this);
        aniY.addUpdateListener(this);
        aniZ.addUpdateListener(this);
    }

    @Override
    public final void run() {
        // The size is read again on each pass, so a listener added during dispatch is also run.
        for (int i = 0; i < listeners.size(); i++) {
            ((ContentListener)listeners.get(i)).run();
        }

    }

    @Override
    public final void setContents(List contentsBefore, List contentsAfter) {
    }

    public final void addListener(ContentListener listener){
        listeners.add(listener);
    }
}
