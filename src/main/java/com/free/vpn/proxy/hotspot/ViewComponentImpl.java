package com.free.vpn.proxy.hotspot;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The component of one injected view; the Hilt_* view bases cast it to their injector interface
 * and read the singleton component through it.
 */
public final class ViewComponentImpl implements GeneratedComponent, ViewComponent, OrangeStateViewComponent,
        ConfigMarker3, Marker {
    public final AppComponent appComponent;

    public ViewComponentImpl(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
