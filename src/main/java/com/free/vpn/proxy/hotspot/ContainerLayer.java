/*
 * Renders a shape-only Lottie layer by wrapping its model's shapes in one content group named
 * "__container". Bounds, drawing and key-path resolution go to that group. The color filter and
 * font provider come from this layer's model, or from the parent composite's model when this one
 * has none.
 */
package com.free.vpn.proxy.hotspot;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;

public final class ContainerLayer extends AnimationLayerBuilder {

    public final CompositeLayer parent;
    public final ShapeContentGroup compositionLayer;

    public ContainerLayer(LottieDrawable lottieDrawable, LayerModel layerModel, CompositeLayer compositeLayer) {
        super(lottieDrawable, layerModel);
        this.parent = compositeLayer;
        ShapeContentGroup layer = new ShapeContentGroup(lottieDrawable, this, new ShapeGroup("__container", false, layerModel.shapes));
        this.compositionLayer = layer;
        // Given two empty lists, so the group starts with no surrounding content.
        layer.setContents(Collections.emptyList(), Collections.emptyList());
    }

    @Override
    public final void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParent) {
        super.getBounds(outBounds, parentMatrix, applyParent);
        this.compositionLayer.getBounds(outBounds, this.boundsMatrix, applyParent);
    }

    @Override
    public final void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        this.compositionLayer.draw(canvas, parentMatrix, parentAlpha);
    }

    @Override
    public final LayerColorFilter getColorFilter() {
        LayerColorFilter c = layerModel.colorFilter;
        return c != null ? c : this.parent.layerModel.colorFilter;
    }

    @Override
    public final LayerFontProvider getFontProvider() {
        LayerFontProvider c = layerModel.fontProvider;
        return c != null ? c : this.parent.layerModel.fontProvider;
    }

    @Override
    public final void resolveKeyPath(KeyPath keyPath, int i, ArrayList arrayList, KeyPath currentPartialKeyPath) {
        this.compositionLayer.resolveKeyPath(keyPath, i, arrayList, currentPartialKeyPath);
    }
}
