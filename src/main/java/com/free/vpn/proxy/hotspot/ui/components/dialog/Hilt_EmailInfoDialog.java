/*
 * Gives EmailInfoDialog a clipboard manager and app settings from the Hilt app component once the
 * dialog attaches. Each onAttach overload wraps the host context once and then runs inject(),
 * which reads both values through the fragment component's singletonComponent. A lazily built,
 * lock-guarded component manager backs every lookup. getContext and the layout inflater both
 * return wrapped contexts, so the dialog's code and inflated views can reach the component.
 */
package com.free.vpn.proxy.hotspot.ui.components.dialog;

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
import com.free.vpn.proxy.hotspot.EmailInfoDialogInjector;
import com.free.vpn.proxy.hotspot.FragmentComponentImpl;
import com.free.vpn.proxy.hotspot.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import com.free.vpn.proxy.hotspot.ui.base.BaseDialogFragment;


public abstract class Hilt_EmailInfoDialog extends BaseDialogFragment implements GeneratedComponentManagerHolder {
    /**
     * Created once by initializeComponentContext and returned by getContext from then on.
     */
    private ContextWrapper componentContext;
    private final Object componentManagerLock = new Object();
    /**
     * Volatile so the double-checked lock in componentManager never exposes a half-built manager.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Taken from ContextUtils.needsContextFix; when true, getContext returns the wrapper even once
     * the superclass context is null.
     */
    private boolean disableGetContextFix;
    /**
     * Stops the second onAttach overload, or any later attach, from injecting again.
     */
    private boolean injected;

    public Hilt_EmailInfoDialog() {
        injected = false;
    }

    public Hilt_EmailInfoDialog(int contentLayoutId) {
        super(contentLayoutId);
        injected = false;
    }

    /**
     * Does work only while no wrapper exists, building it and the flag from the current superclass
     * context.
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
        // Lock-free read first, then a second check under componentManagerLock, so at most one
        // manager is created.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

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
     * The flag is set before the casts and lookups, so this body runs at most once per instance.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            EmailInfoDialogInjector injector = (EmailInfoDialogInjector) generatedComponent();
            EmailInfoDialog dialog = (EmailInfoDialog) this;
            AppComponent appComponent = ((FragmentComponentImpl) injector).singletonComponent;
            // The clipboard manager comes from a static accessor on AppComponent rather than from
            // a provider field like settings.
            dialog.clipboardManager = AppComponent.clipboardManager(appComponent);
            dialog.settings = (AppSettings) appComponent.appSettings.get();
        }
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        boolean attachedToSameActivity = true;
        // If an earlier attach already built a wrapper around another activity, the flag turns
        // false before it is passed to DimensionUtils.checkArgument.
        if (contextWrapper != null && FragmentComponentManager.unwrapContext(contextWrapper) != activity) {
            attachedToSameActivity = false;
        }
        DimensionUtils.checkArgument(attachedToSameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater uses a wrapper around the original, so views inflated in this dialog
        // resolve against its component.
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public Context getContext() {
        // For example, a detached dialog with the flag false returns null here; with the flag true
        // it falls through and returns the stored wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }
}
