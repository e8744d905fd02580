/*
 * Lazily starts one background HandlerThread and posts runnables to its looper, with the thread
 * and handler guarded by a single lock. post creates the thread on first use. quit stops the
 * thread and clears both references, so a later post can start a fresh one.
 */
package com.free.vpn.proxy.hotspot;

import android.os.Handler;
import android.os.HandlerThread;

public final class CameraThread {
    public static CameraThread instance;
    public final Object lock = new Object();
    public HandlerThread thread;
    public Handler handler;
    public int refCount = 0;


    public final void ensureHandler() {
        synchronized (lock) {
            if (handler == null) {
                // Creation is refused while refCount is zero or negative, so a post made before
                // the count is raised throws IllegalStateException.
                if (refCount <= 0) {
                    throw new IllegalStateException("CameraThread is not open");
                }
                thread = new HandlerThread("CameraThread");
                thread.start();
                handler = new Handler(thread.getLooper());
            }
        }
    }

    public final void post(Runnable runnable) {
        synchronized (lock) {
            ensureHandler();
            handler.post(runnable);
        }
    }

    public final void quit() {
        synchronized (lock) {
            thread.quit();
            thread = null;
            handler = null;
        }
    }
}
