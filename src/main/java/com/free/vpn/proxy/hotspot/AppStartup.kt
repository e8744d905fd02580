package com.free.vpn.proxy.hotspot

import android.app.Application

/**
 * The last start-up step: the app's own crash handler (CrashRestartHandler, which nothing else
 * installs) takes over uncaught exceptions. It reports the crash, schedules a restart through the
 * launcher activity and then hands on to the handler that was in place. Metrics start-up keeps the
 * tracker's handler out (PandaApp.initMetricsWithoutExceptionHandler), so this one is the app's.
 */
object AppStartup {
    @JvmStatic
    fun start(app: Application) {
        val restartIntent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        Thread.setDefaultUncaughtExceptionHandler(
            CrashRestartHandler(app, restartIntent, Thread.getDefaultUncaughtExceptionHandler()),
        )
    }
}
