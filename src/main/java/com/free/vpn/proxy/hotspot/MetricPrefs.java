/*
 * Reads install and first-activity values from the private "metric" SharedPreferences, returning
 * an empty string when a value is missing.
 */
package com.free.vpn.proxy.hotspot;

import android.content.Context;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public abstract class MetricPrefs {

    public static String getInstallVersion(Context context) {
        return context
                .getSharedPreferences("metric", Context.MODE_PRIVATE)
                .getString("install_version", "");
    }

    public static String getFirstActivityDate(Context context) {
        long firstActivity = context.getSharedPreferences("metric", Context.MODE_PRIVATE)
                .getLong("first_activity", -1L);
        // -1 marks an unset first_activity and gives an empty string.
        if (firstActivity == -1L) return "";
        try {
            // The stored value passes through DeviceInfoKt.toUtcMillis and is printed as a UTC
            // yyyy-MM-dd date, and any exception also gives an empty string.
            final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            return dateFormat.format(new Date(DeviceInfoKt.toUtcMillis(firstActivity)));
        } catch (Exception e) {
            return "";
        }
    }
}
