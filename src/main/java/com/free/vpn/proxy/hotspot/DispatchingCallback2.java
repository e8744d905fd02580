/*
 * One object stands in for many single-method callbacks, including RxJava Function and Predicate
 * and several Sentry interfaces. The kind given to the constructor picks the branch that accept
 * and apply take; the other methods ignore it. Arguments arrive as Object and are cast to the type
 * the chosen branch expects, so pairing a kind with the wrong argument fails with
 * ClassCastException. apply mostly forwards to MetricEventSender, test filters ApplicationInfo
 * through PackageWorker.isUserApp, and d resets the object it is given.
 */
package com.free.vpn.proxy.hotspot;

import android.content.pm.ApplicationInfo;
import android.os.SystemClock;

import com.ig.analytics.sdk.PackageWorker;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.sentry.android.core.SentryAndroidOptions;

import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public final class DispatchingCallback2 implements WaiterList, ValueMapper2, Predicate, Function, io.sentry.v1, io.sentry.v0, io.sentry.util.a, io.sentry.transport.f, io.sentry.z1 {
    /**
     * Any value not named in a switch falls to that switch's default branch, so no kind is
     * rejected.
     */
    public final int kind;

    public DispatchingCallback2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object arg0) {
        switch (this.kind) {
            case 21: {
                io.sentry.android.core.i0 state = (io.sentry.android.core.i0)arg0;
                Charset charset = io.sentry.o1.g;
                // A new latch with count 1 and both flags false put the state back to unsignalled,
                // so an await on c then blocks until a single countDown.
                state.c = new CountDownLatch(1);
                state.a = false;
                state.b = false;
                break;
            }
            // Kind 25 and every kind without its own case call b(false); only kinds 26 and 27 call
            // c(true).
            case 25:
            default: {
                ((io.sentry.hints.j)arg0).b(false);
                break;
            }
            case 26: 
            case 27: {
                ((io.sentry.hints.g)arg0).c(true);
                break;
            }
        }
        
    }

    @Override
    public final Object apply(Object arg0) {
        Integer v;
        switch (this.kind) {
            case 10: {
                Charsets2 event = (Charsets2)arg0;
                JsonDataEncoder encoder = EventEncoders.ENCODER;
                StringWriter writer = new StringWriter();
                try {
                    encoder.encode(event, writer);
                } catch (IOException e) {
                    // encoding failures leave whatever was written so far
                }
                return writer.toString().getBytes(Charset.forName("UTF-8"));
            }
            case 12: {
                return PackageWorker.successResult(((List)arg0));
            }
            case 13: {
                return MetricEventSender.groupEventsByType(((List)arg0));
            }
            case 14: {
                return MetricEventSender.evaluateRemaining((v = ((Integer)arg0)).intValue());
            }
            case 15: {
                return MetricEventSender.onSendFailed(((Throwable)arg0));
            }
            case 16: {
                return MetricEventSender.toEvents(((List)arg0));
            }
            case 17: {
                return MetricEventSender.extractResponseCode(((ApiResponse)arg0));
            }
            default: {
                // Every kind not matched above, such as 11, lands here. As with kind 14, a null
                // Integer throws NullPointerException when it is unboxed.
                return MetricEventSender.checkHttpStatus((v = ((Integer)arg0)).intValue());
            }
        }
        
    }

    @Override
    public final Object e() {
        return null;
    }

    @Override
    public final void handleEvent(Supplier2 arg0) {
    }

    @Override
    public final boolean test(Object arg0) {
        return PackageWorker.isUserApp(((ApplicationInfo)arg0));
    }

    @Override
    public final long I() {
        int state = io.sentry.android.core.a.w;
        // Returns SystemClock.uptimeMillis() whatever the kind; this monotonic clock does not
        // advance during deep sleep.
        return SystemClock.uptimeMillis();
    }

    @Override
    public final void c(io.sentry.b3 arg0) {
        SentryAndroidOptions options = (SentryAndroidOptions)arg0;
        io.sentry.e2 instance = io.sentry.android.core.t0.a;
    }

    @Override
    public final void d(io.sentry.u1 arg0) {
        // Nulls a, d and e and clears f. It then calls c() on g and passes g to each observer from
        // k.getScopeObservers(). Finally it clears h, i and j, calls a() and clears q.
        io.sentry.u1 scope = arg0;
        scope.a = null;
        scope.d = null;
        scope.e = null;
        scope.f.clear();
        io.sentry.n3 session = scope.g;
        session.c();
        for (io.sentry.i0 observer : scope.k.getScopeObservers()) {
            observer.e(session);
        }
        scope.h.clear();
        scope.i.clear();
        scope.j.clear();
        scope.a();
        scope.q.clear();
    }
}
