/*
 * Puts a single delegate object behind four factory interfaces, each method casting the delegate
 * to the type it needs: i returns it as it is, create wraps it for a call through Util.b, d
 * registers a MultiDispatchCallback with the options, and newEventSource builds an event source
 * from it as an OkHttpClient. Only the methods that match the delegate's real type avoid a
 * ClassCastException.
 */
package com.free.vpn.proxy.hotspot;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.internal.Util;
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;
import okhttp3.sse.EventSources;

public final class DelegatingFactory implements o40, io.sentry.v1, EventListener.Factory, EventSource.Factory {
    public final Object delegate;

    public DelegatingFactory(Object obj, int i) {
        this.delegate = obj;
    }

    @Override
    public Object i(ComponentContainer2 componentContainer) {
        return this.delegate;
    }

    @Override
    public EventListener create(Call call) {
        return Util.b((EventListener) this.delegate, call);
    }

    @Override
    public void d(io.sentry.u1 options) {
        io.sentry.android.core.internal.gestures.c handler = (io.sentry.android.core.internal.gestures.c) this.delegate;
        // getClass() throws NullPointerException here if the delegate is null, before the callback
        // is built.
        handler.getClass();
        options.e(new MultiDispatchCallback(12, handler, options));
    }

    @Override
    public EventSource newEventSource(Request request, EventSourceListener listener) {
        return EventSources.a((OkHttpClient) this.delegate, request, listener);
    }
}
