/*
 * Returns the current time in milliseconds: kind 0 reads the monotonic clock counted since boot,
 * and any other kind reads wall-clock time.
 */
package com.free.vpn.proxy.hotspot;

import android.os.SystemClock;

public final class ClockSource implements Context2 {
    public final int kind;

    public ClockSource(int i) {
        this.kind = i;
    }

    public final long currentTime() {
        switch (this.kind) {
            case 0:
                return SystemClock.elapsedRealtime();
            default:
                return System.currentTimeMillis();
        }
    }
}
