/*
 * Supplies a router to a toolbar fragment when it attaches and ties its contexts to its dependency
 * component. Attach first builds a one-time wrapper around the host context. inject then takes the
 * component from a lazily created manager and reads the router from its activity-level provider
 * into the ChangeAccountDataFragment subclass. Inflaters and getContext return wrapped contexts so
 * lookups pass through this fragment. What getContext returns after detach depends on a flag
 * captured with the wrapper.
 */
package com.free.vpn.proxy.hotspot.ui.signup.fragments.change_account;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.free.vpn.proxy.hotspot.ChangeAccountDataComponent;
import com.free.vpn.proxy.hotspot.ContextUtils;
import com.free.vpn.proxy.hotspot.DimensionUtils;
import com.free.vpn.proxy.hotspot.FragmentComponentImpl;
import com.free.vpn.proxy.hotspot.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import com.free.vpn.proxy.hotspot.Router;
import com.free.vpn.proxy.hotspot.ui.main.toolbar.NewToolbarFragment;


public abstract class Hilt_ChangeAccountDataFragment extends NewToolbarFragment implements
    GeneratedComponentManager {
  private boolean disableGetContextFix;

  /**
   * Built once from the first host context and reused for every later getContext call.
   */
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Shared by both attach overloads, so only the first of them performs the lookup.
   */
  private boolean injected = false;

  public Hilt_ChangeAccountDataFragment() {
    super();
  }

  public Hilt_ChangeAccountDataFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    // super.onAttach must run first, since the wrapper is built from super.getContext().
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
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
    // Returns null when detached unless the flag read at wrap time is true. In that case the old
    // wrapper is returned instead.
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
    // Passes when no wrapper exists yet or when the stored one unwraps to this activity.
    // Reattaching to a different activity trips it, because the wrapper from the first activity
    // would otherwise be kept.
    DimensionUtils.checkState(contextWrapper == null || FragmentComponentManager.unwrapContext(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked creation: the volatile read skips the lock once set, and the recheck under
    // the lock yields a single manager.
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
      // The component is cast to FragmentComponentImpl to reach its activity-level component. A
      // component of another type fails with ClassCastException before the router is set, though
      // injected is already true.
      ChangeAccountDataComponent component = (ChangeAccountDataComponent) generatedComponent();
      ((ChangeAccountDataFragment) this).router = (Router) ((FragmentComponentImpl) component).activityComponent.routerProvider.get();
    }
  }
}
