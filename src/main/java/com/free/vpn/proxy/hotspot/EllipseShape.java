/*
 * SVG ellipse node whose four length handles stay null until set; its shape name is the literal
 * "ellipse".
 */
package com.free.vpn.proxy.hotspot;

public final class EllipseShape extends SvgShape {
    public SvgLength centerHandle;
    public SvgLength endHandle;
    public SvgLength sizeHandle;
    public SvgLength startHandle;

    public EllipseShape() {
    }

    @Override // com.free.vpn.proxy.hotspot.SvgNode
    public final String getShapeName() {
        return "ellipse";
    }
}
