/*
 * Holds one Comparable in a final field as a ValueNode.
 */
package com.free.vpn.proxy.hotspot;

public final class ComparableValue extends ValueNode {
    public final Comparable value;

    public ComparableValue(Comparable comparable) {
        this.value = comparable;
    }
}
