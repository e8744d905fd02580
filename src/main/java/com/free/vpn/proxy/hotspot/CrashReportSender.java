/*
 * Sends crash reports through a TransportEventSender and tracks a backlog level against a bounded
 * queue. The constructor reads the budget, interval and refill rate from ReportSettings, sizes the
 * queue from the budget and backs a single-thread executor with that queue. sendReport wraps each
 * entry's report in a highest-priority TransportEvent and passes a ReportScheduleCallback to the
 * transport. computeLevel moves a level between 0 and 100 depending on whether that queue is full.
 */
package com.free.vpn.proxy.hotspot;

import android.os.SystemClock;
import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class CrashReportSender {
    public final ArrayBlockingQueue queue;
    public final long intervalMillis;
    public final double minBudget;
    public final int capacity;
    public final TransportEventSender transport;
    public final ThreadPoolExecutor executor;
    public final OpenInstallHolder listener;
    public final double refillRate;
    public final long startTime;
    public int level;
    public long lastUpdateTime;

    public CrashReportSender(TransportEventSender transport, ReportSettings config, OpenInstallHolder callback) {
        double m = config.budget;
        long n = config.intervalSeconds * 1000L;
        this.minBudget = m;
        this.refillRate = config.refillRate;
        this.intervalMillis = n;

        this.transport = transport;
        this.listener = callback;
        this.startTime = SystemClock.elapsedRealtime();

        // Truncates the budget, so a budget of 5.7 gives 5 slots, and 5 is then the size
        // computeLevel treats as full.
        this.capacity = (int) this.minBudget;
        this.queue = new ArrayBlockingQueue(this.capacity);
        this.executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, this.queue);
        this.level = 0;
        this.lastUpdateTime = 0L;
    }

    // The level grows while the queue stays full and shrinks otherwise, one step per elapsed interval.
    public final int computeLevel() {
        // The first call only stamps the clock, so it always sees zero elapsed intervals and
        // returns the current level.
        if (this.lastUpdateTime == 0L) {
            this.lastUpdateTime = System.currentTimeMillis();
        }

        // Counts whole intervals only: with intervalMillis 60000 and 150000 ms elapsed this is 2,
        // and intervalSeconds must be positive since a zero interval makes this division throw
        // ArithmeticException.
        long intervals = (System.currentTimeMillis() - this.lastUpdateTime) / this.intervalMillis;
        // Continuing the example with level 3, a full queue gives 5 (capped at 100) and any other
        // size gives 1 (floored at 0).
        int clamped = this.queue.size() == this.capacity
                ? Math.min(100, this.level + (int) intervals)
                : Math.max(0, this.level - (int) intervals);

        if (this.level != clamped) {
            this.level = clamped;
            // The stamp moves only when the level changes, so leftover time below one interval
            // carries over until it adds up to a full step.
            this.lastUpdateTime = System.currentTimeMillis();
        }

        return clamped;
    }

    public final void sendReport(final CrashReportEntry request, final TaskCompletionSource completionSource) {
        String message = "Sending report through Google DataTransport: " + request.reportId;
        // Priority 3 is Log.DEBUG, so the message is logged only when debug logging is enabled for
        // this tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", message, null);
        }

        // True while less than two seconds have passed since this sender was created
        boolean operational = SystemClock.elapsedRealtime() - this.startTime < 2000L;
        Charsets2 encoding = request.report;
        TransportEvent event = new TransportEvent(encoding, TaskPriority.HIGHEST);
        // The callback carries this sender, the completion source, the early-start flag and the
        // request, which is everything the transport's response handling is given.
        ReportScheduleCallback callback = new ReportScheduleCallback(this, completionSource, operational, request);

        this.transport.send(event, callback);
    }
}
