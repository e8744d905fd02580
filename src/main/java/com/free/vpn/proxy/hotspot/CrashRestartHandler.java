/*
 * Acts as an uncaught-exception handler. On a crash it records the event, removes an overlay view,
 * schedules the restart intent, finishes the current activity, then hands off to the previous
 * handler and exits the process. The constructor registers a CrashActivityTracker that is given
 * this handler. The public fields currentActivity and overlayView are the state that crash
 * handling reads.
 */
package com.free.vpn.proxy.hotspot;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.ig.analytics.sdk.Tracker;
import com.ig.analytics.sdk.model.CrashEvent;

import java.lang.ref.WeakReference;

public final class CrashRestartHandler implements Thread.UncaughtExceptionHandler {
    public static final String LOG_TAG = "";
    public final Context context;
    public final WindowManager windowManager;
    public Intent restartIntent;
    public Thread.UncaughtExceptionHandler defaultHandler;
    public View overlayView;
    public WeakReference<Activity> currentActivity;

    public CrashRestartHandler(Application application, Intent restartActivityClass, Thread.UncaughtExceptionHandler defaultHandlerCrash) {
        context = application;
        restartIntent = restartActivityClass;
        defaultHandler = defaultHandlerCrash;
        windowManager = (WindowManager) application
                .getApplicationContext().getSystemService(Context.WINDOW_SERVICE);

        application.registerActivityLifecycleCallbacks(new CrashActivityTracker(this));
    }

    @Override
    public void uncaughtException(final Thread thread, final Throwable e) {
        Tracker.track(CrashEvent.fromThrowable(e));

        // Remove the overlay view, if any
        if (null != overlayView) {
            try {
                windowManager.removeViewImmediate(overlayView);
                Log.e(LOG_TAG, "Overlay View Removed");
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }

        // Schedule a restart shortly after the process dies
        if (null != restartIntent) {
            // FLAG_CANCEL_CURRENT replaces any earlier pending intent that has the same request
            // code. The intent is also marked immutable.
            final PendingIntent restartIntentProxy = PendingIntent.getActivity(
                    context, 34546423, restartIntent,
                    PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            final AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // The alarm uses the non-waking wall clock and fires 500 ms from now, after the exit
            // below has ended the process.
            mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 500, restartIntentProxy);
        }

        // Close the activity
        final Activity activity = currentActivity.get();
        if (null != activity) {
            activity.finish();
        }

        defaultHandler.uncaughtException(thread, e);
        // The process ends here if the previous handler returns.
        System.exit(0);
    }
}
