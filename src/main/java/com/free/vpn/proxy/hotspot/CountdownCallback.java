/*
 * Counts down a shared pending total and runs a completion task when it reaches zero. Both modes
 * decrement the same way and differ only in the log line; callbacks built with one array share the
 * count.
 */
package com.free.vpn.proxy.hotspot;

public final class CountdownCallback implements EmitterCallback {
    public final int mode;
    public final int[] pendingCount;
    public final Runnable onDone;

    public CountdownCallback(int[] pendingCount, DispatchRunnable3 onDone, int mode) {
        this.mode = mode;
        this.pendingCount = pendingCount;
        this.onDone = onDone;
    }

    @Override
    public final void call(Object... args) {
        switch (this.mode) {
            case 0:
                PollingTransport.LOGGER.fine("pre-pause polling complete");
                int[] counts = this.pendingCount;
                // onDone runs only on the step to zero: a count of 2 runs it on the second call,
                // and calls past that make the count negative without running it again.
                int remaining = counts[0] - 1;
                counts[0] = remaining;
                if (remaining == 0) {
                    this.onDone.run();
                }
                break;
            default:
                PollingTransport.LOGGER.fine("pre-pause writing complete");
                int[] counts2 = this.pendingCount;
                int remaining2 = counts2[0] - 1;
                counts2[0] = remaining2;
                if (remaining2 == 0) {
                    this.onDone.run();
                }
                break;
        }
    }
}
