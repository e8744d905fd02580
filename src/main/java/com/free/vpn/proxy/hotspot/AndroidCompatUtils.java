/*
 * Static wrappers that forward to Android and java.util.concurrent APIs, so callers reach JobInfo
 * content triggers, the ICU UTC zone, HTML parsing, spliterators and concurrency primitives
 * through one class. Each method makes a single call and adds no checks of its own.
 */
package com.free.vpn.proxy.hotspot;

import android.app.job.JobInfo;
import android.icu.util.TimeZone;
import android.net.Uri;
import android.text.Html;
import android.text.Spanned;

import java.util.Spliterator;
import java.util.Spliterators;
import java.util.concurrent.atomic.LongAdder;
import java.util.concurrent.locks.StampedLock;

public abstract class AndroidCompatUtils {
    /**
     * Empty body, so calling it has no effect.
     */
    public static void initialize() {
    }

    public static void setContentMaxDelay(JobInfo.Builder builder, long durationMs) {
        // The delay is in milliseconds and is passed to the builder unchanged.
        builder.setTriggerContentMaxDelay(durationMs);
    }

    public static JobInfo.TriggerContentUri createTriggerContentUri(Uri uri, int flags) {
        return new JobInfo.TriggerContentUri(uri, flags);
    }

    public static TimeZone utcTimeZone() {
        // Looks the zone up by its ID rather than building it.
        return TimeZone.getTimeZone("UTC");
    }

    public static Spanned fromHtml(String source) {
        // Uses the legacy mode flag, which separates block-level elements with blank lines.
        return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY);
    }

    public static Spliterator spliteratorOf(Object[] array) {
        // The spliterator covers the whole array and reports ORDERED, so streams built from it
        // keep element order.
        return Spliterators.spliterator(array, Spliterator.ORDERED);
    }

    public static StampedLock newStampedLock() {
        return new StampedLock();
    }

    public static void newLongAdder() {
        new LongAdder();
    }

    public static void setContentUpdateDelay(JobInfo.Builder builder, long durationMs) {
        builder.setTriggerContentUpdateDelay(durationMs);
    }

    public static void addTriggerContentUri(JobInfo.Builder builder, JobInfo.TriggerContentUri triggerContentUri) {
        builder.addTriggerContentUri(triggerContentUri);
    }

}
