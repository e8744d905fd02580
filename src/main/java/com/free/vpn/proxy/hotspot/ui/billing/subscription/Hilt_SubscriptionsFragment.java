/*
 * Adds screen-level injection on top of BaseSubscriptionFragment. inject is overridden so that one
 * pass fills the subscription manager, app settings, VPN connection provider and trial controller
 * of a SubscriptionsFragment. It keeps its own wrapped context and injected flag rather than
 * sharing the parent's, and reaches its component through the inherited generatedComponent. Each
 * onAttach overload calls the parent first, then builds the wrapper and injects.
 */
package com.free.vpn.proxy.hotspot.ui.billing.subscription;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import com.free.vpn.proxy.hotspot.TrialStateManager;
import com.free.vpn.proxy.hotspot.FragmentComponentManager;
import com.free.vpn.proxy.hotspot.ConfigListener;
import com.free.vpn.proxy.hotspot.VpnConnectionProvider;
import com.free.vpn.proxy.hotspot.AppComponent;
import com.free.vpn.proxy.hotspot.SubscriptionsComponent;
import com.free.vpn.proxy.hotspot.AppSettings;
import com.free.vpn.proxy.hotspot.ui.billing.subscription.base.BaseSubscriptionFragment;
import com.free.vpn.proxy.hotspot.ui.billing.subscription.base.SubscriptionSettingsInjector;
import com.free.vpn.proxy.hotspot.ContextUtils;
import com.free.vpn.proxy.hotspot.FragmentComponentImpl;
import com.free.vpn.proxy.hotspot.DimensionUtils;


public abstract class Hilt_SubscriptionsFragment extends BaseSubscriptionFragment {

    /**
     * Private to this class, so it is separate from any wrapper a superclass keeps; getContext
     * below returns this one.
     */
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    /**
     * Own flag, so injection here is tracked apart from any flag a superclass keeps.
     */
    private boolean injected;

    public Hilt_SubscriptionsFragment() {
        this.injected = false;
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContextFix = ContextUtils.shouldDisableGetContextFix(super.getContext());
        }
    }

    /**
     * As an override, any inject call made on this instance, including one from superclass attach
     * code, runs this body. The flag means the fields are written once even when several paths
     * call it. The casts require a SubscriptionsFragment instance and a FragmentComponentImpl
     * component.
     */
    @Override
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            SubscriptionsComponent component = (SubscriptionsComponent) this.generatedComponent();
            SubscriptionsFragment fragment = (SubscriptionsFragment) this;
            AppComponent appComponent = ((FragmentComponentImpl) component).singletonComponent;
            // The subscription manager binding is stored, typed as ConfigListener, in
            // lifetimeSbsController.
            fragment.lifetimeSbsController = (ConfigListener) appComponent.subscriptionManager.get();
            // Settings is assigned through the static helper in the base package rather than
            // directly.
            SubscriptionSettingsInjector.setSettings(fragment, (AppSettings) appComponent.appSettings.get());
            fragment.vpnConnectionProvider = (VpnConnectionProvider) appComponent.vpnConnectionProvider.get();
            // trialController is the only field set here that Hilt_BaseSubscriptionFragment.inject
            // does not set.
            fragment.trialController = (TrialStateManager) appComponent.trialController.get();
        }

    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        boolean sameActivity = true;
        // True on a first attach; false when the wrapper still points at an earlier, different
        // activity.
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
        // Wraps the inflater's context with this fragment so views inflated here resolve through
        // the fragment-aware context.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public Hilt_SubscriptionsFragment(int contentLayoutId) {
        super(contentLayoutId);
        this.injected = false;
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        // The superclass attach runs first, then this class builds its wrapper and injects.
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public Context getContext() {
        // Until the first wrapper sets the flag, a null base context makes this return null.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.initializeComponentContext();
        return this.componentContext;
    }
}
