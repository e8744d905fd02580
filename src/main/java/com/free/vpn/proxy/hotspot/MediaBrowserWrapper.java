/*
 * Chooses a media browser implementation by platform level: API 26 and newer get
 * EmptyCommandHandler, older levels get FallbackBase, and both receive the same context, component
 * and callbacks. DEBUG is read once at class load for tag "MediaBrowserCompat" at level 3, which
 * is Log.DEBUG.
 */
package com.free.vpn.proxy.hotspot;

import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.util.Log;

public final class MediaBrowserWrapper {
    public static final boolean DEBUG = Log.isLoggable("MediaBrowserCompat", 3);
    public final FallbackBase impl;

    public MediaBrowserWrapper(Context context, ComponentName serviceComponent, ConnectionCallbacks callback) {
        this.impl = Build.VERSION.SDK_INT >= 26
                ? new EmptyCommandHandler(context, serviceComponent, callback)
                : new FallbackBase(context, serviceComponent, callback);
    }
}
