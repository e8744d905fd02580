/*
 * Provides an activity-scoped component lazily: the first call to generatedComponent fetches it
 * from a ViewModel kept in the activity's ViewModelStore, and later calls return the cached
 * reference.
 */
package com.free.vpn.proxy.hotspot;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.internal.GeneratedComponentManager;

public final class ActivityComponentHolder implements GeneratedComponentManager {
    public final ComponentActivity activity;
    public final ComponentActivity activityContext;
    public volatile BaseMarker component;
    public final Object lock = new Object();

    public ActivityComponentHolder(ComponentActivity activity) {
        this.activity = activity;
        this.activityContext = activity;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read skips the lock once the field is set, and the
        // second check under the lock stops two threads from both fetching it.
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    this.component = ((ViewModelImpl) new ViewModelProvider(this.activity, new ActivityViewModelFactory(this.activityContext)).get(ViewModelImpl.class)).component;
                }
            }
        }
        return this.component;
    }
}
