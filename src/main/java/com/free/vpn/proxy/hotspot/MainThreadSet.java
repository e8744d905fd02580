/*
 * Checks that pending callbacks are dispatched on the Android main thread. It caches the main
 * looper's thread in the shared static DatabaseHolder.mainThread on first use and throws
 * IllegalStateException when called from any other thread.
 */
package com.free.vpn.proxy.hotspot;

import android.os.Looper;

import java.util.HashSet;
import java.util.Iterator;

public final class MainThreadSet {
    public final HashSet pendingCallbacks = new HashSet();

    public final void dispatchPending() {
        if (DatabaseHolder.mainThread == null) {
            DatabaseHolder.mainThread = Looper.getMainLooper().getThread();
        }

        Thread currThread = Thread.currentThread();

        boolean onMainThread = currThread == DatabaseHolder.mainThread;
        if (!onMainThread) {
            throw new IllegalStateException("Must be called on the Main thread.");
        } else {
            Iterator iterator = this.pendingCallbacks.iterator();

            if (iterator.hasNext()) {
                CastHelper.check(iterator.next());
                throw null;
            }
        }
    }
}
