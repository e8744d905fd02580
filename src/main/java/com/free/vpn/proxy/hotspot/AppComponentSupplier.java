package com.free.vpn.proxy.hotspot;

import android.content.Context;

import dagger.hilt.android.internal.managers.ComponentSupplier;

/**
 * Builds the singleton component for the application; the component manager calls it once.
 */
public final class AppComponentSupplier implements ComponentSupplier {
    private final Context application;

    public AppComponentSupplier(Context application) {
        this.application = application;
    }

    @Override
    public Object get() {
        return new AppComponent(new ContextHolder(this.application));
    }
}
