/*
 * SVG group element that reports the type name "symbol" and carries the SvgElementMarker
 * interface.
 */
package com.free.vpn.proxy.hotspot;

public final class SymbolShape extends SvgGroupElement implements SvgElementMarker {
    @Override
    public final String getTypeName() {
        return "symbol";
    }
}
