/*
 * Gives SupportQrInfoDialog a clipboard manager from the Hilt app component when the dialog
 * attaches. Attaching wraps the host context once and then calls inject(), which reaches the
 * singletonComponent through the fragment component. The component manager is created lazily under
 * a lock and shared by every lookup. getContext and the layout inflater both supply wrapped
 * contexts, so the dialog's code and inflated views can reach the component.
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
import com.free.vpn.proxy.hotspot.ContextUtils;
import com.free.vpn.proxy.hotspot.DimensionUtils;
import com.free.vpn.proxy.hotspot.FragmentComponentImpl;
import com.free.vpn.proxy.hotspot.Tappable;
import com.free.vpn.proxy.hotspot.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import com.free.vpn.proxy.hotspot.ui.base.BaseDialogFragment;


public abstract class Hilt_SupportQrInfoDialog extends BaseDialogFragment implements GeneratedComponentManagerHolder {
    /**
     * Built on the first initializeComponentContext call and then returned by getContext.
     */
    private ContextWrapper componentContext;
    private final Object componentManagerLock = new Object();
    /**
     * Volatile so that threads that skip the lock in componentManager still see a fully built
     * manager.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Stores the ContextUtils.needsContextFix result; when true, getContext keeps returning the
     * wrapper after the superclass context turns null.
     */
    private boolean disableGetContextFix;
    /**
     * Both onAttach overloads call inject, so this flag lets only the first call assign the field.
     */
    private boolean injected;

    public Hilt_SupportQrInfoDialog() {
        injected = false;
    }

    public Hilt_SupportQrInfoDialog(int contentLayoutId) {
        super(contentLayoutId);
        injected = false;
    }

    /**
     * The wrapper and the flag come from the same superclass context, read once while no wrapper
     * exists.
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
        // Double-checked: the outer read avoids the lock on later calls, and the inner read keeps
        // two racing threads from creating separate managers.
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
     * This dialog has a single dependency; the flag is set first, so the lookup and assignment run
     * at most once.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            Tappable component = (Tappable) generatedComponent();
            ((SupportQrInfoDialog) this).clipboardManager = AppComponent.clipboardManager(((FragmentComponentImpl) component).singletonComponent);
        }
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        boolean attachedToSameActivity = true;
        // A wrapper left from an earlier attach to another activity turns the flag false, and the
        // flag goes to DimensionUtils.checkArgument with the message.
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
        // Views inflated through the returned clone get a wrapped context tied to this dialog's
        // component.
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
        // For example, after detach with the flag false this returns null; with the flag true it
        // returns the wrapper built earlier.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }
}
