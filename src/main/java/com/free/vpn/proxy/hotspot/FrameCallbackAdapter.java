/*
 * Adapts a Choreographer frame callback to one of two targets, chosen by kind at construction.
 * doFrame hands the frame time, in nanoseconds, and the stored target to a helper. Kind 0 treats
 * the target as a Runnable, and any other kind treats it as a CancellableContinuation.
 */
package com.free.vpn.proxy.hotspot;

import android.view.Choreographer;

import androidx.compose.ui.text.input.TextInputServiceAndroid_androidKt;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.android.HandlerDispatcherKt;

public final class FrameCallbackAdapter implements Choreographer.FrameCallback {
    public final int kind;
    public final Object target;

    public FrameCallbackAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.Choreographer.FrameCallback
    public final void doFrame(long j) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                TextInputServiceAndroid_androidKt.a((Runnable) obj, j);
                return;
            default:
                HandlerDispatcherKt.a((CancellableContinuation) obj, j);
                return;
        }
    }
}
