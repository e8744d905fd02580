/*
 * Base SVG node holding an optional label, enabled flag, leading and trailing boxes and item list,
 * each null until set.
 */
package com.free.vpn.proxy.hotspot;

import java.util.ArrayList;

public abstract class AbstractValueNode extends SvgNode {
    public String label = null;
    public Boolean enabled = null;
    public NodeBox leading = null;
    public NodeBox trailing = null;
    public ArrayList items = null;

    /**
     * Final, so every subclass prints as its own shape name.
     */
    @Override
    public final String toString() {
        return getShapeName();
    }
}
