/*
 * Adds mutable left, top, right and bottom edges to IntPair.
 */
package com.free.vpn.proxy.hotspot;

public final class BoundsRect extends IntPair {
    public int left;
    public int top;
    public int right;
    public int bottom;
}
