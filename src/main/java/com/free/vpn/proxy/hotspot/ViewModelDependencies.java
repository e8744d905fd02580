package com.free.vpn.proxy.hotspot;

/**
 * The activity-retained component: kept in a ViewModel of the activity, so it outlives
 * configuration changes; it reaches the singleton component.
 */
public final class ViewModelDependencies implements BaseMarker {
    public final AppComponent singletonComponent;

    public ViewModelDependencies(AppComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
    }
}
