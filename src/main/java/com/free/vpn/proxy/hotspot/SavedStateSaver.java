/*
 * Supplies saved state to a SavedStateRegistry for one of two owner kinds. Kind 0 casts the owner
 * to FragmentActivity and calls g; any other kind casts it to FragmentManager and calls e. An
 * owner that does not match its kind throws ClassCastException.
 */
package com.free.vpn.proxy.hotspot;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.savedstate.SavedStateRegistry;

public final class SavedStateSaver implements SavedStateRegistry.SavedStateProvider {
    public final /* synthetic */ int kind;
    public final Object owner;

    public /* synthetic */ SavedStateSaver(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override // androidx.savedstate.SavedStateRegistry.SavedStateProvider
    public final Bundle saveState() {
        int i = this.kind;
        Object obj = this.owner;
        switch (i) {
            case 0:
                return FragmentActivity.g((FragmentActivity) obj);
            default:
                return FragmentManager.e((FragmentManager) obj);
        }
    }
}
