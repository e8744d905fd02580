/*
 * SVG line element whose two endpoints are (x1, y1) and (x2, y2) as SvgLength values, reported
 * with the type name "line".
 */
package com.free.vpn.proxy.hotspot;

public final class LineShape extends SvgGraphicsElement {

    public SvgLength x1;

    public SvgLength y1;
    public SvgLength x2;
    public SvgLength y2;

    @Override
    public final String getTypeName() {
        return "line";
    }
}
