/*
 * Supplies the GptSubscribeNowFragment subclass with its dependencies through Hilt before the
 * fragment is used. On attach, the fragment wraps its host context once, then inject() takes a
 * support provider, a router and two settings objects from the fragment component and writes them
 * into the subclass's fields. One lazily built component manager serves every lookup. Both
 * getContext and the layout inflater hand out component-aware contexts, so code and views inside
 * the fragment can reach the same bindings.
 */
package com.free.vpn.proxy.hotspot.ui.chat.gpt_subscribe;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.free.vpn.proxy.hotspot.AppComponent;
import com.free.vpn.proxy.hotspot.AppSettings;
import com.free.vpn.proxy.hotspot.ContextUtils;
import com.free.vpn.proxy.hotspot.DimensionUtils;
import com.free.vpn.proxy.hotspot.FragmentComponentImpl;
import com.free.vpn.proxy.hotspot.GptSubscribeNowFragmentInjector;
import com.free.vpn.proxy.hotspot.Router;
import com.free.vpn.proxy.hotspot.SettingsStore;
import com.free.vpn.proxy.hotspot.SupportProvider;
import com.free.vpn.proxy.hotspot.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import com.free.vpn.proxy.hotspot.ui.chat.BaseGptFragment;


public abstract class Hilt_GptSubscribeNowFragment extends BaseGptFragment implements GeneratedComponentManagerHolder {
    /**
     * Built on the first initializeComponentContext call and never replaced; getContext returns
     * this instead of the raw superclass context.
     */
    private ContextWrapper componentContext;
    private final Object componentManagerLock = new Object();
    /**
     * Volatile so that the double-checked lock in componentManager publishes a fully constructed
     * manager to other threads.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Holds the ContextUtils.needsContextFix result; when true, getContext keeps returning the
     * wrapper even after the superclass context becomes null.
     */
    private boolean disableGetContextFix;
    /**
     * Both onAttach overloads call inject, so this flag keeps the field assignments to a single
     * pass.
     */
    private boolean injected;

    public Hilt_GptSubscribeNowFragment() {
        injected = false;
    }

    public Hilt_GptSubscribeNowFragment(int contentLayoutId) {
        super(contentLayoutId);
        injected = false;
    }

    /**
     * Only the first call does any work; the wrapper and the flag are both taken from the
     * superclass context current at that moment.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = ContextUtils.needsContextFix(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The unlocked read skips the lock once a manager exists; the second read inside the lock
        // stops two racing threads from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Called at most once per instance, from inside the lock in componentManager.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DimensionUtils.provideViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The flag is set before the lookups, so repeated attaches never assign the fields again. The
     * cast to FragmentComponentImpl reaches both the app-wide singletonComponent and the
     * activityComponent.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            GptSubscribeNowFragmentInjector injector = (GptSubscribeNowFragmentInjector) generatedComponent();
            GptSubscribeNowFragment fragment = (GptSubscribeNowFragment) this;
            FragmentComponentImpl component = (FragmentComponentImpl) injector;
            AppComponent appComponent = component.singletonComponent;
            fragment._supportProvider = (SupportProvider) appComponent.supportProvider.get();
            // Unlike the other three fields, the router comes from the activity-level component.
            fragment.router = (Router) component.activityComponent.routerProvider.get();
            fragment.settings = (AppSettings) appComponent.appSettings.get();
            fragment.settingStore = (SettingsStore) appComponent.settingsStore.get();
        }
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        boolean attachedToSameActivity = true;
        // A wrapper that already exists but unwraps to a different activity means a second attach
        // to a new host; the resulting flag and message go to DimensionUtils.checkArgument.
        if (contextWrapper != null && FragmentComponentManager.unwrapContext(contextWrapper) != activity) {
            attachedToSameActivity = false;
        }
        DimensionUtils.checkArgument(attachedToSameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a wrapped context so that views inflated for this fragment see
        // the fragment's component.
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public Context getContext() {
        // For example, after detach super.getContext() is null: with the flag false this returns
        // null, and with it true it returns the stored wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }
}
