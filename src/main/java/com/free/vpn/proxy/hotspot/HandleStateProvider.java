/*
 * Bridges a SavedStateHandle to the saved-state registry: when asked to save, saveState passes the
 * handle to a static helper on SavedStateHandle and returns its result as the Bundle.
 */
package com.free.vpn.proxy.hotspot;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.savedstate.SavedStateRegistry$SavedStateProvider;

public final class HandleStateProvider implements SavedStateRegistry$SavedStateProvider {
    public final SavedStateHandle handle;
    /**
     * Selects the branch taken in saveState; stored as given with no range check.
     */
    public final int index;

    public HandleStateProvider(SavedStateHandle savedStateHandle, int i) {
        this.index = i;
        this.handle = savedStateHandle;
    }

    @Override
    public final Bundle saveState() {
        int i = this.index;
        SavedStateHandle savedStateHandle = this.handle;
        switch (i) {
            case 0:
                return SavedStateHandle.a(savedStateHandle);
            default:
                return SavedStateHandle.a(savedStateHandle);
        }
    }
}
