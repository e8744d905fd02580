/*
 * SVG group node for "use", holding an href and a position and size as SvgLength fields.
 */
package com.free.vpn.proxy.hotspot;

public final class UseElement extends GroupNode {

    public String href;
    public SvgLength x;
    public SvgLength y;
    public SvgLength width;
    public SvgLength height;

    @Override
    public final String getElementName() {
        return "use";
    }
}
