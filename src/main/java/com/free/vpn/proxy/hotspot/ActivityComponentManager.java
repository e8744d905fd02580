/*
 * Gives an activity its dependency graph object, built on the first request and returned on every
 * later call. generatedComponent uses double-checked locking on componentLock with a volatile
 * field, so concurrent first calls build only one; createComponent takes the dependencies held by
 * the retained holder and combines them with the activity.
 */
package com.free.vpn.proxy.hotspot;

import android.app.Activity;

import androidx.activity.ComponentActivity;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Lazily builds one activity component per activity instance, on top of the activity-retained
 * component that ActivityComponentHolder keeps across configuration changes.
 */
public class ActivityComponentManager implements GeneratedComponentManager<Object> {
    protected final Activity activity;
    private final ActivityComponentHolder activityRetainedComponentManager;
    private volatile Object component;
    private final Object componentLock = new Object();

    public ActivityComponentManager(Activity activity) {
        this.activity = activity;
        // The cast requires a ComponentActivity; any other Activity fails here with
        // ClassCastException.
        this.activityRetainedComponentManager = new ActivityComponentHolder((ComponentActivity) activity);
    }

    @Override
    public Object generatedComponent() {
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    this.component = createComponent();
                }
            }
        }
        return this.component;
    }

    protected Object createComponent() {
        ViewModelDependencies retained = (ViewModelDependencies) this.activityRetainedComponentManager.generatedComponent();
        return new ViewModelFactory3(retained.singletonComponent, retained, this.activity);
    }
}
