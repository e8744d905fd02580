package com.free.vpn.proxy.hotspot;

import android.view.View;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The component of one injected view; the Hilt_* view bases cast it to their injector interface
 * and read the singleton component through it.
 */
public final class ViewComponentImpl implements GeneratedComponent, ViewComponent, OrangeStateViewComponent,
        ConfigMarker3, Marker {
    public final AppComponent appComponent;
    public final ViewModelDependencies activityRetainedComponent;
    public final ViewModelFactory3 activityComponent;
    public final View view;

    public ViewComponentImpl(AppComponent appComponent, ViewModelDependencies activityRetainedComponent,
            ViewModelFactory3 activityComponent, View view) {
        this.appComponent = appComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.activityComponent = activityComponent;
        this.view = view;
    }
}
