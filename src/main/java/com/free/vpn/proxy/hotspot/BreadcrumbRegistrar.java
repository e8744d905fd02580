/*
 * Handles a processor event only by logging, at debug level and only when the Crashlytics tag
 * allows it, that a breadcrumbs handler could not be registered; the event itself is not read.
 */
package com.free.vpn.proxy.hotspot;

import android.util.Log;

public final class BreadcrumbRegistrar implements ProcessorCallback {

    @Override
    public final void onEvent(ProcessorEvent e) {
        // Level 3 is Log.DEBUG, so the message appears only when debug logging is enabled for this
        // tag.
        boolean isLoggable = Log.isLoggable("FirebaseCrashlytics", 3);
        if (isLoggable) {
            Log.d("FirebaseCrashlytics", "Could not register handler for breadcrumbs events.", null);
        }
    }
}
