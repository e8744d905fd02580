/*
 * Immutable pair of long start and end values set at construction.
 */
package com.free.vpn.proxy.hotspot;

public final class TimeSpan {
    public final long end;
    public final long start;

    public TimeSpan(long start, long end, int flags) {
        this.start = start;
        this.end = end;
    }
}
