package com.free.vpn.proxy.hotspot;

import android.graphics.Insets;
import android.net.ProxyInfo;
import android.net.VpnService;
import android.os.Binder;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

public abstract class ApiCompatHelper {

    /**
     * Sets the stable insets on the builder.
     *
     * @param insets the stable {@link Insets}
     */
    public static void applyStableInsets(WindowInsets.Builder builder, Insets insets) {
            builder.setStableInsets(insets);
    }


    public static void applyMandatoryGestureInsets(WindowInsets.Builder builder,
                                                   Insets mandatorySystemGestures) {
        builder.setMandatorySystemGestureInsets(mandatorySystemGestures);
    }

    public static void applySystemGestureInsets(WindowInsets.Builder builder, Insets systemGestureInsets) {
        builder.setSystemGestureInsets(systemGestureInsets);
    }

    public static Binder createRearDisplayBinder() {
        return new Binder("WINDOW_AREA_REAR_DISPLAY");
    }

    public static WindowInsets.Builder newInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    public static WindowInsets.Builder newInsetsBuilderFrom(WindowInsets insets) {
        return new WindowInsets.Builder(insets);
    }

    public static void applyTransitionVisibility(int visibility, View view) {
        view.setTransitionVisibility(visibility);
    }

    // http proxy
    public static void applyHttpProxy(VpnService.Builder builder, ProxyInfo proxyInfo) {
        builder.setHttpProxy(proxyInfo);
    }



    public static void applyMetered(VpnService.Builder builder, boolean metered) {
        builder.setMetered(metered);
    }

    /**
     * @param builder the builder to receive updated settings
     * @param tappable the insets indicating tappable areas of the screen
     */
    public static void applyTappableInsets(WindowInsets.Builder builder, Insets tappable) {
        builder.setTappableElementInsets(tappable);
    }

    /**
     * Sets the display cutout on the builder.
     *
     * @param builder The {@link WindowInsets} builder receiving new data
     * @param cutout the {@link DisplayCutout} to set
     */
    public static void applyDisplayCutout(WindowInsets.Builder builder, DisplayCutout cutout) {
            builder.setDisplayCutout(cutout);
    }


    public static void applySystemWindowInsets(WindowInsets.Builder builder,
                                               Insets systemWindowInsets) {
            builder.setSystemWindowInsets(systemWindowInsets);
    }
}
