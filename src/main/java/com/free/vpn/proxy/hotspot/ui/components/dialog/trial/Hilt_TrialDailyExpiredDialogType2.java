/*
 * Connects a trial dialog fragment to a generated fragment component and sets its
 * trialSessionController field on first attach. Each onAttach builds a context wrapper for this
 * fragment from the host context and then calls inject(). inject() takes the component from the
 * lazily created manager and reads trialController from its singleton component. Contexts handed
 * out by getContext() and onGetLayoutInflater() are wrapped the same way. inject() casts this to
 * TrialDailyExpiredDialogType2, so only that subclass can use this base.
 */
package com.free.vpn.proxy.hotspot.ui.components.dialog.trial;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.free.vpn.proxy.hotspot.TrialStateManager;
import com.free.vpn.proxy.hotspot.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import com.free.vpn.proxy.hotspot.ui.base.BaseDialogFragment;
import com.free.vpn.proxy.hotspot.ContextUtils;
import com.free.vpn.proxy.hotspot.FragmentComponentImpl;
import com.free.vpn.proxy.hotspot.DimensionUtils;
import com.free.vpn.proxy.hotspot.TrialDailyExpiredDialogType2Component;


public abstract class Hilt_TrialDailyExpiredDialogType2 extends BaseDialogFragment implements GeneratedComponentManager {
  /**
   * Created lazily from the host context and kept for the life of the instance, including after
   * detach.
   */
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Taken from the host context together with the wrapper; it stays false before the first attach,
   * which makes getContext() return null without a host.
   */
  private boolean disableGetContextFix;

  /**
   * Ensures the field is assigned only once, because both onAttach paths and any re-attach call
   * inject().
   */
  private boolean injected = false;

  public Hilt_TrialDailyExpiredDialogType2() {
  }

  public Hilt_TrialDailyExpiredDialogType2(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = ContextUtils.shouldDisableGetContextFix(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With no host and the flag unset, returns null rather than a wrapper left over from an
    // earlier attach.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // If a wrapper already exists, it must unwrap to this activity; a retained fragment that is
    // re-attached to a new activity fails this check.
    ContextWrapper wrappedActivity = componentContext;
    DimensionUtils.checkState(wrappedActivity == null
        || FragmentComponentManager.unwrapContext(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
        + " should not be retained.");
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
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Hands back a clone of the inflater whose context wraps the original together with this
    // fragment, so views inflated here are linked to it.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public final FragmentComponentManager componentManager() {
    // The volatile field allows a lock-free read after creation; the second check under the lock
    // prevents a duplicate manager when two threads race.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // Subclasses may override createComponentManager(); it runs at most once per instance.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      injected = true;
      // Because the flag is already set, a failure in this lookup is not retried on a later
      // attach.
      TrialDailyExpiredDialogType2Component trialdailyexpireddialogtype2component = ((TrialDailyExpiredDialogType2Component) generatedComponent());
      ((TrialDailyExpiredDialogType2) this).trialSessionController = (TrialStateManager) ((FragmentComponentImpl) trialdailyexpireddialogtype2component).singletonComponent.trialController.get();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the default factory and this fragment to DimensionUtils.wrapViewModelFactory and
    // returns the result.
    return DimensionUtils.wrapViewModelFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public GeneratedComponentManager componentManagerInterface() {
    return componentManager();
  }
}
