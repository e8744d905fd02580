/*
 * Static helpers that each forward one call to a platform API: looking up or creating a
 * notification channel, clipping a canvas outside a rectangle, turning on unbuffered I/O detection
 * in a thread policy, and forcibly ending a process.
 */
package com.free.vpn.proxy.hotspot;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.StrictMode;

public abstract class AndroidCompat {
    public static NotificationChannel getAvailabilityChannel(NotificationManager notificationManager) {
        // Uses the same channel id as createAvailabilityChannel, so a channel created there and
        // registered is found here.
        return notificationManager.getNotificationChannel("com.google.android.gms.availability");
    }

    public static NotificationChannel createAvailabilityChannel(String str) {
        // The given string becomes the user-visible channel name, and 4 is passed as the
        // importance.
        return new NotificationChannel("com.google.android.gms.availability", str, 4);
    }

    public static void clipOutRect(Canvas canvas, RectF rectF) {
        canvas.clipOutRect(rectF);
    }

    public static void enableUnbufferedIoDetection(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectUnbufferedIo();
    }

    public static void destroyProcessForcibly(Process process) {
        process.destroyForcibly();
    }
}
