/*
 * Groups static wrappers that each make a single Android framework call on the object passed in.
 * They create PrecomputedText parameters from a paint, mark a job as important in the foreground,
 * make a job require a network, set fallback line spacing on a StaticLayout builder, and flag a
 * view as an accessibility heading.
 */
package com.free.vpn.proxy.hotspot;

import android.app.job.JobInfo;
import android.net.NetworkRequest;
import android.text.PrecomputedText;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;

public abstract class PlatformApi {

    public static PrecomputedText.Params.Builder newPrecomputedTextParamsBuilder(TextPaint paint) {
        return new PrecomputedText.Params.Builder(paint);
    }

    public static void markImportantWhileForeground(JobInfo.Builder builder) {
        builder.setImportantWhileForeground(true);
    }

    public static void setRequiredNetworkRequest(JobInfo.Builder builder,
                                          NetworkRequest networkRequest) {
        builder.setRequiredNetwork(networkRequest);
    }

    public static void applyLineSpacingFallbacks(StaticLayout.Builder builder, boolean vertical) {
        // The flag named vertical is passed straight through as the fallback line spacing setting.
        builder.setUseLineSpacingFromFallbacks(vertical);
    }

    public static void markAccessibilityHeading(View view) {
        view.setAccessibilityHeading(true);
    }
}
