package com.free.vpn.proxy.hotspot;

import android.content.Context;
import androidx.core.content.ContextCompat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Shared colour and formatting helpers.
 */
public abstract class ColorResolver {

    /** A colour resource's value in the given context. */
    public static int getColor(int colorRes, Context context) {
        return ContextCompat.getColor(context, colorRes);
    }

    /** A colour resource, or a theme attribute, resolved to its colour. */
    public static int resolveColor(int resId, Context context) {
        return UiHelpersKt.resolveColor(resId, context);
    }

    /** The given wall-clock time in the device's zone, in the given SimpleDateFormat pattern. */
    public static String formatTimestamp(long timeMillis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(timeMillis));
    }

    /** A length of time as hours:minutes:seconds:milliseconds, e.g. 3725004 gives 01:02:05:004. */
    public static String formatDuration(long millis) {
        return String.format(Locale.US, "%02d:%02d:%02d:%03d",
                millis / 3_600_000, millis / 60_000 % 60, millis / 1000 % 60, millis % 1000);
    }

    /** An amount in yuan as the whole fen (hundredths) the payment gateways take, e.g. 9.9 gives 990. */
    public static int toMinorUnits(float amount) {
        return Math.round(amount * 100);
    }

    /** A response time in seconds with milliseconds, e.g. 1234 gives "1.234 s". */
    public static String formatResponseTime(long millis) {
        return String.format(Locale.US, "%d.%03d s", millis / 1000, millis % 1000);
    }

    /** The given time in the device's zone, in the given SimpleDateFormat pattern. */
    public static String formatDate(long timeMillis, String pattern) {
        return formatTimestamp(timeMillis, pattern);
    }

    /**
     * The object for logs (RemoteCallHelpers' toLogString: its JSON, pretty with isPretty).
     * defaultsMask is the compiled default-argument mask the callers pass on.
     */
    public static String toLogString(Object value, boolean isPretty, int defaultsMask) {
        return RemoteCallHelpersKt.toLogString(value, isPretty);
    }

    public static String buildLogString(Object value, boolean isPretty, int defaultsMask) {
        return RemoteCallHelpersKt.toLogString(value, isPretty);
    }

    /** The middle value of the sorted values (the mean of the two middle ones for an even count); 0 for none. */
    public static double median(java.util.List<Long> values) {
        if (values.isEmpty()) {
            return 0;
        }
        java.util.List<Long> sorted = new java.util.ArrayList<>(values);
        java.util.Collections.sort(sorted);
        int middle = sorted.size() / 2;
        return sorted.size() % 2 == 1 ? sorted.get(middle) : (sorted.get(middle - 1) + sorted.get(middle)) / 2.0;
    }
}
