/*
 * Gives a toolbar fragment Dagger Hilt field injection. On attach it wraps the host context and
 * reaches this fragment's component. It then copies the VPN connection provider and app settings
 * from the app-wide component into the subclass's fields. The component manager is built lazily
 * under a lock and shared by generatedComponent and inject, while the wrapper is created once and
 * served by getContext and the layout inflater. Both onAttach overloads run the same
 * initialize-then-inject sequence, and the injected flag keeps the fields from being assigned
 * twice.
 */
package com.free.vpn.proxy.hotspot.ui.billing.personal_servers;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.free.vpn.proxy.hotspot.FragmentComponentManager;
import com.free.vpn.proxy.hotspot.VpnConnectionProvider;
import com.free.vpn.proxy.hotspot.AppComponent;
import com.free.vpn.proxy.hotspot.AppSettings;
import com.free.vpn.proxy.hotspot.PersonalServersSubsComponent;
import dagger.hilt.internal.GeneratedComponentManager;
import com.free.vpn.proxy.hotspot.ui.main.toolbar.NewToolbarFragment;
import com.free.vpn.proxy.hotspot.ContextUtils;
import com.free.vpn.proxy.hotspot.FragmentComponentImpl;
import com.free.vpn.proxy.hotspot.DimensionUtils;


public abstract class Hilt_PersonalServersSubsFragment extends NewToolbarFragment implements GeneratedComponentManager {

    /**
     * Guards the one-time creation of componentManager across threads; final so every thread locks
     * on the same object.
     */
    private final Object componentManagerLock;
    private ContextWrapper componentContext;
    /**
     * Volatile so a thread that sees a non-null value in the unlocked first check also sees a
     * fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Set from ContextUtils when the wrapper is first built; while false, getContext returns null
     * whenever the base fragment has no context.
     */
    private boolean disableGetContextFix;
    /**
     * Becomes true on the first inject call and never resets, so a later attach does not reassign
     * the fields.
     */
    private boolean injected;

    public Hilt_PersonalServersSubsFragment() {
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    /**
     * Builds the wrapper only on the first call, so it wraps the context present at that moment;
     * later calls reuse it unchanged.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContextFix = ContextUtils.shouldDisableGetContextFix(super.getContext());
        }
    }

    /**
     * Double-checked lazy creation: the common path reads the volatile field without locking, and
     * the second null check inside the lock stops two racing callers from building two managers.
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
     * The casts require this instance to be a PersonalServersSubsFragment and the component a
     * FragmentComponentImpl; if either fails, a ClassCastException is thrown after injected is
     * already true.
     */
    public void inject() {
        if (!this.injected) {
            // Set before the lookups so a second onAttach during the same attach returns at once.
            this.injected = true;
            PersonalServersSubsComponent component = (PersonalServersSubsComponent) this.generatedComponent();
            PersonalServersSubsFragment fragment = (PersonalServersSubsFragment) this;
            AppComponent appComponent = ((FragmentComponentImpl) component).singletonComponent;
            fragment.vpnConnectionProvider = (VpnConnectionProvider) appComponent.vpnConnectionProvider.get();
            fragment.settings = (AppSettings) appComponent.appSettings.get();
        }

    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        boolean sameActivity = true;
        // A null wrapper means first attach and counts as the same activity; otherwise the
        // wrapper's unwrapped base is compared by reference with the new activity.
        if (contextWrapper != null && FragmentComponentManager.unwrapContext(contextWrapper) != activity) {
            sameActivity = false;
        }

        // The comparison result and message are handed to DimensionUtils before the old wrapper is
        // reused or injection runs.
        DimensionUtils.checkNotReattached(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Cloning with a wrapped context gives views inflated by this fragment a context that
        // carries the fragment, not the plain inflater's context.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public Hilt_PersonalServersSubsFragment(int contentLayoutId) {
        super(contentLayoutId);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        // The androidx Fragment.onAttach(Context) also calls onAttach(Activity) when the host is
        // an activity, so this sequence can run twice per attach; both steps do nothing on the
        // second run.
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
        // Example: before first attach the base context is null and the flag is false, so null is
        // returned; once the flag is true, a null base context no longer short-circuits and the
        // cached wrapper is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory goes through DimensionUtils together with this fragment, and its
        // result becomes the factory used for this fragment's view models.
        return DimensionUtils.wrapViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
