/*
 * Static helpers that each forward one call to an Android API. Two set job constraints on storage
 * and battery, one builds a one-shot vibration at the default amplitude, one sets justification on
 * a text layout builder, and one sets the notification channel.
 */
package com.free.vpn.proxy.hotspot;

import android.app.Notification;
import android.app.job.JobInfo;
import android.os.VibrationEffect;
import android.text.StaticLayout;

public abstract class AndroidBuilderCompat {
    public static void setStorageNotLow(JobInfo.Builder builder, boolean storageNotLow) {
        builder.setRequiresStorageNotLow(storageNotLow);
    }
    public static VibrationEffect createOneShotVibration(long milliseconds) {
        return VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE);
    }
    public static void setDefaultChannel(Notification.Builder builder) {
        // Every builder passed here gets the same fixed channel id, whatever the notification is.
        builder.setChannelId("PandaVpn");
    }
    public static void setBatteryNotLow(JobInfo.Builder builder, boolean batteryNotLow) {
        builder.setRequiresBatteryNotLow(batteryNotLow);
    }
    public static void setJustificationMode(StaticLayout.Builder builder, int justificationMode) {
        builder.setJustificationMode(justificationMode);
    }
}
