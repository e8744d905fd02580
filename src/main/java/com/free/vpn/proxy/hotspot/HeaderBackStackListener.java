/*
 * Listens to a FragmentManager back stack for a preference header fragment. Start and commit
 * events are handed, with this listener, the fragment and the flag, to BackStackDispatcher. Each
 * completed change passes the stored header fragment to PreferenceHeaderFragmentCompat.b.
 */
package com.free.vpn.proxy.hotspot;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.preference.PreferenceHeaderFragmentCompat;

public final class HeaderBackStackListener implements FragmentManager.OnBackStackChangedListener {
    public final PreferenceHeaderFragmentCompat headerFragment;

    public HeaderBackStackListener(PreferenceHeaderFragmentCompat preferenceHeaderFragmentCompat) {
        this.headerFragment = preferenceHeaderFragmentCompat;
    }

    @Override // androidx.fragment.app.FragmentManager.OnBackStackChangedListener
    public final void onBackStackChangeCommitted(Fragment fragment, boolean z) {
        BackStackDispatcher.dispatchCommitted(this, fragment, z);
    }

    @Override // androidx.fragment.app.FragmentManager.OnBackStackChangedListener
    public final void onBackStackChangeStarted(Fragment fragment, boolean z) {
        BackStackDispatcher.dispatchStarted(this, fragment, z);
    }

    @Override // androidx.fragment.app.FragmentManager.OnBackStackChangedListener
    public final void onBackStackChanged() {
        PreferenceHeaderFragmentCompat.b(this.headerFragment);
    }
}
