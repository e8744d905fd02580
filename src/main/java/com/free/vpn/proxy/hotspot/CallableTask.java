/*
 * Packs a deferred call into a Callable. The kind field picks which static routine call() runs,
 * and primary, secondary, code and label are that routine's arguments, cast to the types it
 * expects.
 */
package com.free.vpn.proxy.hotspot;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

public final class CallableTask implements Callable {
    public final int kind;
    public final Object primary;
    public final Object secondary;
    public final int code;
    public final String label;

    /**
     * Arguments are stored by position, not by name: the first object becomes primary, the second
     * becomes secondary, flag becomes code, apiCode becomes label, and the last int selects the
     * branch.
     */
    public CallableTask(final Object resId, final Object type, final int flag, final String apiCode, final int n) {
        this.kind = n;
        this.primary = resId;
        this.secondary = type;
        this.code = flag;
        this.label = apiCode;
    }

    @Override
    public final Object call() {
        final int kind = this.kind;
        final String label = this.label;
        final int code = this.code;
        final Object secondary = this.secondary;
        final Object primary = this.primary;
        switch (kind) {
            default: {
                // Every kind other than 0 lands here.
                return MetricEventSender.sendToServer((MetricEventSender) primary, (AtomicInteger) secondary, code, label);
            }
            case 0: {
                final WeakReference weakReference = (WeakReference) primary;
                final Context context = (Context) secondary;
                Context target = (Context) weakReference.get();
                // If the weakly held context has been collected, the strongly held secondary
                // context is used instead.
                if (target == null) {
                    target = context;
                }
                return ResourceLoader.load(target, code, label);
            }
        }
    }
}
