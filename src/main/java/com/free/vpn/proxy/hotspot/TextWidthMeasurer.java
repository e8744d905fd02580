/*
 * Adds up the rendered width of text pieces with the renderer's current paint: each setKeyId call
 * adds its string's measured width to currentWidth, so pieces measuring 10 and 12.5 leave 22.5.
 */
package com.free.vpn.proxy.hotspot;

public final class TextWidthMeasurer extends BaseTransport {
    public float currentWidth;
    public final SvgRenderer renderer;

    public TextWidthMeasurer(SvgRenderer svgRenderer) {
        super(svgRenderer);
        this.currentWidth = 0.0f;
        this.renderer = svgRenderer;
    }

    @Override
    public final void setKeyId(String str) {
        float f = this.currentWidth;
        // Reads the paint at call time, so a change to the renderer's paint affects only later
        // pieces.
        this.currentWidth = this.renderer.state.paint.measureText(str) + f;
    }
}
