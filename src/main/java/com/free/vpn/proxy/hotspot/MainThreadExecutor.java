/*
 * Singleton Executor that posts each task to a Handler on the main Looper. Tasks therefore run
 * later on the Android main thread, even when they are submitted from it.
 */
package com.free.vpn.proxy.hotspot;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public enum MainThreadExecutor implements Executor {
    INSTANCE;

    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    MainThreadExecutor() {
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        MAIN_HANDLER.post(runnable);
    }
}
