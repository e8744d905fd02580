/*
 * Holds immutable fill settings for a shape; createNode builds a ShapeFillNode for a target and
 * drawing context from these settings.
 */
package com.free.vpn.proxy.hotspot;

import android.graphics.Path;

public final class ShapeFill implements ContentModifier {
    public final String name;
    public final boolean fillEnabled;
    public final Path.FillType fillType;
    public final StrategyFactory color;
    public final StrategyFactory opacity;
    public final boolean antiAlias;

    public ShapeFill(String name, boolean fillEnabled, Path.FillType fillType, StrategyFactory color, StrategyFactory opacity, boolean antiAlias) {
        this.name = name;
        this.fillEnabled = fillEnabled;
        this.fillType = fillType;
        this.color = color;
        this.opacity = opacity;
        this.antiAlias = antiAlias;
    }

    @Override
    public final ContentNode createNode(DispatchTarget modifier, DrawingContext laver) {
        // The node receives this object and reads its settings from it.
        return new ShapeFillNode(modifier, laver, this);
    }

    @Override
    public final String toString() {
        // Only fillEnabled is printed; the color label has no value after it.
        return "ShapeFill{color=, fillEnabled=" + fillEnabled + '}';
    }
}
