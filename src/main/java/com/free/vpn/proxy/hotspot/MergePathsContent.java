/*
 * Describes a merge-paths shape element of an animation. It turns into a MergePathsNode only when
 * the drawable has merge paths enabled.
 */
package com.free.vpn.proxy.hotspot;

public final class MergePathsContent implements ContentModifier {
    public final int mode;
    public final boolean enabled;

    public MergePathsContent(String name, int mode, boolean enabled) {
        this.mode = mode;
        this.enabled = enabled;
    }

    @Override // com.free.vpn.proxy.hotspot.ContentModifier
    public final ContentNode toContent(LottieDrawable drawable, AnimationLayerBuilder layerBuilder) {
        // When merge paths are disabled, a warning is logged and null is returned, so callers must
        // handle a missing content node.
        if (drawable.mergePathsEnabled) {
            return new MergePathsNode(this);
        }
        LottieLogger.warn("Animation contains merge paths but they are disabled.");
        return null;
    }

    public final String toString() {
        // mode is printed through VpnUtils.toCompositeOperationName instead of as a raw int.
        return "MergePaths{mode=" + VpnUtils.toCompositeOperationName(this.mode) + "}";
    }
}
