/*
 * When run, marks the layer builder complete once the animation progress equals exactly 1.0. It
 * invalidates the drawable only when that flag actually changes, which avoids redundant redraws.
 */
package com.free.vpn.proxy.hotspot;

public final class ProgressStateListener implements ContentListener {
    public final AnimationLayerBuilder a;

    public ProgressStateListener(AnimationLayerBuilder layerBuilder) {
        this.a = layerBuilder;
    }

    @Override
    public final void run() {
        AnimationLayerBuilder layerBuilder = this.a;
        boolean z = layerBuilder.animation.getProgress() == 1.0f;
        if (z != layerBuilder.complete) {
            layerBuilder.complete = z;
            layerBuilder.drawable.invalidateSelf();
        }
    }
}
