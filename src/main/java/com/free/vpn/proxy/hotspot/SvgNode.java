package com.free.vpn.proxy.hotspot;

import com.caverock.androidsvg.SVGParseException;

import java.util.List;

/**
 * An SVG element that can have children.
 */
public interface SvgNode
{

    /**
     * @return The child elements of this {@link SvgNode}.
     */
    List getChildren();


    /**
     * Adds a child element.
     *
     * @param elem the new child
     * @throws SVGParseException if the child cannot be added
     */
    void addChild(SvgObject elem) throws SVGParseException;
}
