/*
 * Adds two mutable int bounds, left and right, on top of IntPair, with no checks on their order.
 */
package com.free.vpn.proxy.hotspot;

public final class IndexRange extends IntPair {
    public int left;
    public int right;
}
