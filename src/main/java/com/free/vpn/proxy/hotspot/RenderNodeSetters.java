/*
 * Static pass-throughs, each forwarding one value to the matching android.graphics.RenderNode
 * method, covering rotation, translation, scale, pivot, alpha, spot shadow color, clipping and
 * position offsets. The class is abstract and holds no state. The boolean that these RenderNode
 * calls return is discarded.
 */
package com.free.vpn.proxy.hotspot;

import android.graphics.RenderNode;

public abstract class RenderNodeSetters {
    public static void setRotationY(RenderNode renderNode, float value) {
        renderNode.setRotationY(value);
    }


    public static void setTranslationX(RenderNode renderNode, float value) {
        renderNode.setTranslationX(value);
    }


    public static void setSpotShadowColor(RenderNode renderNode, int value) {
        renderNode.setSpotShadowColor(value);
    }


    public static void setClipToBounds(RenderNode renderNode, boolean value) {
        renderNode.setClipToBounds(value);
    }


    public static void setPivotY(RenderNode renderNode, float value) {
        renderNode.setPivotY(value);
    }


    /**
     * Moves the node vertically by offset pixels, shifting top and bottom together.
     */
    public static void offsetTopAndBottom(RenderNode renderNode, int offset) {
        renderNode.offsetTopAndBottom(offset);
    }


    public static void setRotationZ(RenderNode renderNode, float value) {
        renderNode.setRotationZ(value);
    }


    /**
     * Moves the node horizontally by offset pixels, shifting left and right together.
     */
    public static void offsetLeftAndRight(RenderNode renderNode, int offset) {
        renderNode.offsetLeftAndRight(offset);
    }


    public static void setTranslationY(RenderNode renderNode, float value) {
        renderNode.setTranslationY(value);
    }


    public static void setAlpha(RenderNode renderNode, float value) {
        renderNode.setAlpha(value);
    }


    public static void setScaleX(RenderNode renderNode, float value) {
        renderNode.setScaleX(value);
    }
}
