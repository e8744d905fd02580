/*
 * Attaches a dialog fragment to its dependency component and ties its context to that component.
 * On attach it wraps the host context once, records a flag that decides how getContext behaves
 * after detach, and runs a one-time inject. Layout inflaters and the context returned to callers
 * are wrapped so lookups resolve through this fragment. The component manager is built lazily
 * under a lock. Injection here only fetches the component and assigns no fields.
 */
package com.free.vpn.proxy.hotspot.ui.signup.country;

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
import com.free.vpn.proxy.hotspot.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import com.free.vpn.proxy.hotspot.SelectCountryPhoneComponent;
import com.free.vpn.proxy.hotspot.ui.base.BaseDialogFragment;


public abstract class Hilt_SelectCountryPhoneDialog extends BaseDialogFragment implements
    GeneratedComponentManager {
  /**
   * Read once, when the wrapper is built. When true, getContext keeps returning the wrapper even
   * after the host context is gone.
   */
  private boolean disableGetContextFix;

  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_SelectCountryPhoneDialog() {
    super();
  }

  public Hilt_SelectCountryPhoneDialog(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    // The superclass runs first so that super.getContext() is set before the wrapper is built from
    // it.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context that wraps the inflater and this fragment, not the bare host
    // context.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  // Wraps the fragment's context once so that lookups through it reach this fragment's component.
  private void initializeComponentContext() {
    // Only the first call builds the wrapper. Later attaches reuse the same wrapper and flag, so
    // the flag reflects the first host context.
    if (componentContext == null) {
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = ContextUtils.isGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Example: after detach, super.getContext() is null. With the flag false this returns null;
    // with it true, it falls through and returns the earlier wrapper.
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
    // The condition holds on a first attach, when no wrapper exists yet, or when the stored
    // wrapper unwraps to this same activity. A second attach from a different activity fails it.
    DimensionUtils.checkState(contextWrapper == null || FragmentComponentManager.unwrapContext(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    // Either attach overload may run first; the injected flag makes the later call a no-op.
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final FragmentComponentManager componentManager() {
    // The volatile field plus the recheck under the lock give exactly one manager per fragment
    // even under concurrent first calls.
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
    if (!injected) {
      injected = true;
      // The cast fails with ClassCastException if the manager yields a component of another type.
      SelectCountryPhoneComponent component = (SelectCountryPhoneComponent) generatedComponent();
      SelectCountryPhoneDialog dialog = (SelectCountryPhoneDialog) this;
      // nothing to inject; only the component is checked for null
      component.getClass();
    }
  }
}
