/*
 * Abstract ShapeNode subtype that adds one public, mutable ParentElement parent reference.
 */
package com.free.vpn.proxy.hotspot;

public abstract class AbstractShapeNode extends ShapeNode {
    public ParentElement parent;
}
