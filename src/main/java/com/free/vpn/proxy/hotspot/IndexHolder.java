/*
 * Mutable holder for a single int index, initialized to -1.
 */
package com.free.vpn.proxy.hotspot;

public final class IndexHolder {
    public int index = -1;
}
