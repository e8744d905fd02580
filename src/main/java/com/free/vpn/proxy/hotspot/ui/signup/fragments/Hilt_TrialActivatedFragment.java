/*
 * Injects a router and app settings into a toolbar fragment once it attaches. Attach builds a
 * context wrapper around the host context. inject then takes the fragment's component from a
 * lazily created manager. It copies one provider's value from the activity-level component and one
 * from the singleton-level component into the TrialActivatedFragment subclass. Inflaters and
 * getContext hand out wrapped contexts so lookups go through this fragment, and a flag keeps
 * injection to one pass across both attach overloads.
 */
package com.free.vpn.proxy.hotspot.ui.signup.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.free.vpn.proxy.hotspot.ContextUtils;
import com.free.vpn.proxy.hotspot.DimensionUtils;
import com.free.vpn.proxy.hotspot.FragmentComponentImpl;
import com.free.vpn.proxy.hotspot.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import com.free.vpn.proxy.hotspot.AppSettings;
import com.free.vpn.proxy.hotspot.Router;
import com.free.vpn.proxy.hotspot.TrialActivatedComponent;
import com.free.vpn.proxy.hotspot.ui.main.toolbar.NewToolbarFragment;


public abstract class Hilt_TrialActivatedFragment extends NewToolbarFragment implements
    GeneratedComponentManager {
  /**
   * Captured only when the wrapper is first built. It decides whether getContext returns null or
   * the earlier wrapper once the host context is gone.
   */
  private boolean disableGetContextFix;

  private ContextWrapper componentContext;

  /**
   * Volatile for the double-checked read in componentManager. It stays null until
   * generatedComponent or componentManager is first called.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_TrialActivatedFragment() {
    super();
  }

  public Hilt_TrialActivatedFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    // Must follow super.onAttach, which supplies the host context the wrapper is built around.
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning keeps the superclass inflater's settings while swapping in a context bound to this
    // fragment.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  // Wraps the fragment's context once so that lookups through it reach this fragment's component.
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = ContextUtils.isGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Example: for a detached fragment with the flag false, this returns null. With the flag true,
    // it falls through and returns the wrapper from the earlier attach.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
     return DimensionUtils.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());  }

  @CallSuper
  @Override
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // A first attach passes because componentContext is still null. A later attach passes only if
    // the stored wrapper unwraps to the same activity now passed in.
    DimensionUtils.checkState(contextWrapper == null || FragmentComponentManager.unwrapContext(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final FragmentComponentManager componentManager() {
    // The recheck inside the synchronized block stops two racing callers from building two
    // managers.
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
   * Creates a new component manager {@link FragmentComponentManager}.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public void inject() {
    // Set before the lookups, so a later attach call skips them.
    if (!injected) {
      injected = true;
      TrialActivatedComponent component = (TrialActivatedComponent) generatedComponent();
      TrialActivatedFragment fragment = (TrialActivatedFragment) this;
      FragmentComponentImpl fragmentComponent = (FragmentComponentImpl) component;
      // The router comes from the activity-level component and the settings from the
      // singleton-level one. Each value is read through that component's provider with get().
      fragment.router = (Router) fragmentComponent.activityComponent.routerProvider.get();
      fragment.settings = (AppSettings) fragmentComponent.singletonComponent.appSettings.get();
    }
  }
}
