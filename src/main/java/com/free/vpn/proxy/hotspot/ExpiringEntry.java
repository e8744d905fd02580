package com.free.vpn.proxy.hotspot;

import android.os.SystemClock;

import java.util.concurrent.Delayed;
import java.util.concurrent.TimeUnit;

/**
 * Delayed entry that expires a fixed time after its creation.
 */
public final class ExpiringEntry implements Delayed {

    // Expiry time on the elapsed-realtime clock, in milliseconds
    public final long durationMillis;

    public final boolean shouldBeBackedUp;

    /**
     * Creates a new instance that expires after the specified duration
     *
     * @param durationMillis  the duration in milliseconds after which this entry should expire
     * @param shouldBackup flag stored with the entry
     */
    public ExpiringEntry(final long durationMillis, final boolean shouldBackup) {
        // Stores an absolute deadline on the elapsed-realtime clock, not the duration passed in.
        // That clock counts time spent asleep and ignores wall-clock changes.
        this.durationMillis = SystemClock.elapsedRealtime() + durationMillis;
        shouldBeBackedUp = shouldBackup;
    }

    @Override
    public final long getDelay(final TimeUnit timeUnit) {
        // Negative once the deadline has passed, so a DelayQueue releases the entry.
        final long currentDelay = durationMillis - SystemClock.elapsedRealtime();
        return timeUnit.convert(currentDelay, TimeUnit.MILLISECONDS);
    }

    @Override
    public final int compareTo(final Delayed other) {
        // Casts without a check, so it must only be compared with other ExpiringEntry instances.
        if (durationMillis < ((ExpiringEntry) other).durationMillis) {
            return -1;
        }
        if (durationMillis > ((ExpiringEntry) other).durationMillis) {
            return 1;
        }
        return 0; /* entries has same delay */
    }
}
