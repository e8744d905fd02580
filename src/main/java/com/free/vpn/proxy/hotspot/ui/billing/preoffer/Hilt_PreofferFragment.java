/*
 * Attaches Dagger Hilt injection to a toolbar fragment whose only injected dependency is a
 * SettingsStore taken from the app-wide component. onAttach first wraps the host context in a
 * fragment-aware wrapper. inject then resolves this fragment's component through a lazily built,
 * lock-guarded component manager and assigns the store field. The same wrapper backs getContext
 * and the cloned layout inflater, and a flag limits injection to one pass per instance.
 */
package com.free.vpn.proxy.hotspot.ui.billing.preoffer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.free.vpn.proxy.hotspot.FragmentComponentManager;
import com.free.vpn.proxy.hotspot.PreofferComponent;
import dagger.hilt.internal.GeneratedComponentManager;
import com.free.vpn.proxy.hotspot.ui.main.toolbar.NewToolbarFragment;
import com.free.vpn.proxy.hotspot.ContextUtils;
import com.free.vpn.proxy.hotspot.SettingsStore;
import com.free.vpn.proxy.hotspot.FragmentComponentImpl;
import com.free.vpn.proxy.hotspot.DimensionUtils;


public abstract class Hilt_PreofferFragment extends NewToolbarFragment implements GeneratedComponentManager {

    private final Object componentManagerLock;
    private ContextWrapper componentContext;
    /**
     * Read without locking in componentManager; volatile ensures a published manager is seen fully
     * constructed.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Decides whether getContext may still hand out the cached wrapper after the base context has
     * become null.
     */
    private boolean disableGetContextFix;
    private boolean injected;

    public Hilt_PreofferFragment() {
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    /**
     * Runs its body once per instance; the wrapper keeps the first attached context for the rest
     * of this fragment's life.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContextFix = ContextUtils.shouldDisableGetContextFix(super.getContext());
        }
    }

    /**
     * Only the first callers take the lock; the inner null check means at most one
     * FragmentComponentManager is ever stored.
     */
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Both onAttach overloads call this, often in the same attach, so the flag makes the second
     * call a no-op.
     */
    public void inject() {
        if (!this.injected) {
            // The store comes from the singleton component reached through this fragment's
            // component, so the instance must be a PreofferFragment or the cast throws.
            this.injected = true;
            PreofferComponent component = (PreofferComponent) this.generatedComponent();
            ((PreofferFragment) this).settingsStore = (SettingsStore) ((FragmentComponentImpl) component).singletonComponent.settingsStore.get();
        }

    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        boolean sameActivity = true;
        // Reference comparison: a wrapper built for an earlier activity yields false here, while a
        // first attach with no wrapper yields true.
        if (contextWrapper != null && FragmentComponentManager.unwrapContext(contextWrapper) != activity) {
            sameActivity = false;
        }

        DimensionUtils.checkNotReattached(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Returns a clone, leaving the inflater from the superclass untouched, with the
        // fragment-aware wrapper as its context.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public Hilt_PreofferFragment(int contentLayoutId) {
        super(contentLayoutId);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        // Repeats the initialize-then-inject order of the Activity overload, because either
        // overload may be the first to run.
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null only when the base context is gone and the flag is still false; otherwise
        // the wrapper is ensured and returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Whatever DimensionUtils returns for this fragment and the inherited factory becomes the
        // view model factory.
        return DimensionUtils.wrapViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
