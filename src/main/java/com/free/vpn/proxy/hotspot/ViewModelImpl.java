package com.free.vpn.proxy.hotspot;

import androidx.lifecycle.ViewModel;

/**
 * Holds the activity-retained component inside the activity's ViewModelStore.
 */
public final class ViewModelImpl extends ViewModel {
    public final BaseMarker component;

    public ViewModelImpl(BaseMarker component) {
        this.component = component;
    }
}
