/*
 * Abstract element node with an optional transform that stays null until it is assigned.
 */
package com.free.vpn.proxy.hotspot;

public abstract class ShapeNode extends ElementNode {
    public NodeTransform transform = null;
}
