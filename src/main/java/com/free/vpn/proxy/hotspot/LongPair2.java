/*
 * Holder for two long values, each set once in the constructor.
 */
package com.free.vpn.proxy.hotspot;

public final class LongPair2 {
    public final long first;
    public final long second;

    public LongPair2(long first, long second) {
        this.first = first;
        this.second = second;
    }
}
