/*
 * SVG shape element that reports its element name as "polygon".
 */
package com.free.vpn.proxy.hotspot;

public final class PolygonElement extends ShapeElement {

    public PolygonElement() {
    }

    @Override
    public final String getElementName() {
        return "polygon";
    }

}
