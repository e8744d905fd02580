package com.free.vpn.proxy.hotspot;

import java.util.concurrent.TimeUnit;

/**
 * Exponential backoff with random jitter, driven by the HTTP status of each response.
 * Thread-safe via the instance monitor.
 *
 * <ul>
 *   <li>{@code 2xx} / {@code 401} / {@code 404} → healthy: {@link #reset()} the delay.</li>
 *   <li>{@code 429} / {@code 5xx} → exponential backoff with random jitter,
 *       capped at {@link #MAX_BACKOFF_MILLIS}.</li>
 *   <li>Any other status → wait {@link #LONG_BACKOFF_MILLIS}.</li>
 * </ul>
 */
public final class RetryBackoff {

    /** Upper bound on the retry delay for throttled or server-error responses. */
    public static final long MAX_BACKOFF_MILLIS = TimeUnit.MINUTES.toMillis(30);

    /** Delay used when the status does not warrant a fast retry. */
    public static final long LONG_BACKOFF_MILLIS = TimeUnit.HOURS.toMillis(24);

    public final Clock clock = Clock.getInstance();

    /** Consecutive non-healthy responses; drives the exponential growth. Guarded by {@code this}. */
    public int failureCount;

    /** Earliest absolute time (ms since epoch) when the next request may be made. */
    public long retryAtMillis;

    /**
     * Records the HTTP status of the latest response and recomputes {@link #retryAtMillis}.
     *
     * @param httpStatusCode the response status.
     */
    public synchronized void recordStatus(int httpStatusCode) {
        // 401 and 404 count as healthy, so they clear the backoff instead of delaying.
        boolean healthy = (httpStatusCode >= 200 && httpStatusCode < 300)
                || httpStatusCode == 401
                || httpStatusCode == 404;

        if (healthy) {
            reset();
            return;
        }

        // The count rises before computeDelay runs, so the first failure uses 2 to the power 1.
        failureCount++;

        long delay = computeDelay(httpStatusCode);
        // The deadline comes from System.currentTimeMillis, not from the clock field.
        retryAtMillis = System.currentTimeMillis() + delay;
    }

    /** {@code true} once the current backoff window has elapsed and a request may proceed. */
    public synchronized boolean canRequest() {
        // Requires strictly passing retryAtMillis; a zero count allows requests whatever the old
        // deadline.
        return failureCount == 0 || System.currentTimeMillis() > retryAtMillis;
    }

    /** Clears any accumulated backoff, e.g. on a successful response. */
    public synchronized void reset() {
        // retryAtMillis is left as it is; canRequest ignores it while failureCount is zero.
        failureCount = 0;
    }

    public synchronized long computeDelay(int httpStatusCode) {
        if (httpStatusCode == 429 || (httpStatusCode >= 500 && httpStatusCode < 600)) {
            // Throttled / server error: exponential backoff with jitter, hard-capped.
            double backoff = Math.pow(2, failureCount) + (long) (Math.random() * 1000);
            // Example: failureCount 3 gives 8 plus a jitter of 0 to 999, so 8 to 1007 ms; the
            // 30-minute cap binds only once 2 to the power failureCount nears it.
            return (long) Math.min(backoff, (double) MAX_BACKOFF_MILLIS);
        }
        // Any other error status: wait the long interval.
        return LONG_BACKOFF_MILLIS;
    }
}
