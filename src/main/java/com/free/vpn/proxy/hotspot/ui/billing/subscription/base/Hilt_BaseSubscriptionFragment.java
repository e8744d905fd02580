/*
 * Supplies Dagger Hilt injection for the shared subscription fragment base, filling
 * lifetimeSbsController, settings and vpnConnectionProvider from the app-wide component after
 * attach. Either onAttach overload leads into initializeComponentContext, which caches a
 * fragment-aware wrapper, and then into inject, which reaches the component through the lazily
 * created component manager. getContext and onGetLayoutInflater both hand out the wrapper, and
 * getDefaultViewModelProviderFactory routes the default factory through DimensionUtils. inject is
 * public and not final, so a subclass override replaces this body for every call made on that
 * subclass.
 */
package com.free.vpn.proxy.hotspot.ui.billing.subscription.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.free.vpn.proxy.hotspot.FragmentComponentManager;
import com.free.vpn.proxy.hotspot.ConfigListener;
import com.free.vpn.proxy.hotspot.VpnConnectionProvider;
import com.free.vpn.proxy.hotspot.AppComponent;
import com.free.vpn.proxy.hotspot.AppSettings;
import dagger.hilt.internal.GeneratedComponentManager;
import com.free.vpn.proxy.hotspot.ui.main.toolbar.NewToolbarFragment;
import com.free.vpn.proxy.hotspot.ContextUtils;
import com.free.vpn.proxy.hotspot.BaseSubscriptionComponent;
import com.free.vpn.proxy.hotspot.FragmentComponentImpl;
import com.free.vpn.proxy.hotspot.DimensionUtils;


public abstract class Hilt_BaseSubscriptionFragment extends NewToolbarFragment implements GeneratedComponentManager {

    /**
     * Monitor used only by componentManager to serialize the first creation.
     */
    private final Object componentManagerLock;
    private ContextWrapper componentContext;
    /**
     * Volatile so the lock-free first check in componentManager never sees a partly built manager.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Stays false until the wrapper is first built; afterwards it holds what ContextUtils returned
     * for the base context at that time.
     */
    private boolean disableGetContextFix;
    /**
     * Once true, later inject calls on this class's body return without touching the fields.
     */
    private boolean injected;

    public Hilt_BaseSubscriptionFragment() {
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    /**
     * Both the wrapper and the flag are computed together on the first call only; later calls are
     * no-ops.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContextFix = ContextUtils.shouldDisableGetContextFix(super.getContext());
        }
    }

    /**
     * Double-checked locking: callers after creation skip the lock, and the inner check keeps two
     * threads from each storing a manager.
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

    /**
     * Public and not final, so a subclass may supply a different manager; componentManager calls
     * it at most once.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Requires this instance to be a BaseSubscriptionFragment and the component a
     * FragmentComponentImpl; the flag is set before these casts, so a failure is not retried.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            BaseSubscriptionComponent component = (BaseSubscriptionComponent) this.generatedComponent();
            BaseSubscriptionFragment fragment = (BaseSubscriptionFragment) this;
            AppComponent appComponent = ((FragmentComponentImpl) component).singletonComponent;
            fragment.lifetimeSbsController = (ConfigListener) appComponent.subscriptionManager.get();
            // Settings is written through the same static helper that the subscriptions screen
            // uses.
            SubscriptionSettingsInjector.setSettings(fragment, (AppSettings) appComponent.appSettings.get());
            fragment.vpnConnectionProvider = (VpnConnectionProvider) appComponent.vpnConnectionProvider.get();
        }

    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        boolean sameActivity = true;
        // Compares the unwrapped wrapper with the new activity by reference; no wrapper yet counts
        // as a match.
        if (contextWrapper != null && FragmentComponentManager.unwrapContext(contextWrapper) != activity) {
            sameActivity = false;
        }

        // DimensionUtils receives the match result before the old wrapper is reused or injection
        // runs.
        DimensionUtils.checkNotReattached(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Returns a clone of the inherited inflater whose context is wrapped with this fragment.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public Hilt_BaseSubscriptionFragment(int contentLayoutId) {
        super(contentLayoutId);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        // Calls the same two steps as the Activity overload; their own guards make a repeat within
        // one attach harmless.
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public final Object generatedComponent() {
        // Delegates to the lazily created manager, so the first call here also creates the
        // manager.
        return this.componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Null is returned only while the flag is false; once it is true, a detached fragment
        // still gets the cached wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The inherited factory is passed to DimensionUtils with this fragment, and its result is
        // used for view models.
        return DimensionUtils.wrapViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
