/*
 * Base for the spin-wheel dialog that plugs Hilt injection into the dialog fragment's lifecycle.
 * Attaching creates a context wrapper bound to this dialog and then injects once, filling the
 * dialog's settingsStore from the singleton component. getContext and the layout inflater return
 * that wrapper, and the lazily created component manager behind generatedComponent supplies the
 * component that inject reads.
 */
package com.free.vpn.proxy.hotspot.ui.billing.dialog;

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
import com.free.vpn.proxy.hotspot.SettingsStore;
import com.free.vpn.proxy.hotspot.TrySpinWheelDialogComponent;
import com.free.vpn.proxy.hotspot.ui.base.BaseDialogFragment;


public abstract class Hilt_TrySpinWheelDialog extends BaseDialogFragment implements GeneratedComponentManager {
   /**
    * componentContext is created on first need and never replaced; injected records whether
    * settingsStore has been filled.
    */
   private ContextWrapper componentContext;
   private volatile FragmentComponentManager componentManager;
   private boolean disableGetContextFix;
   private final Object componentManagerLock = new Object();
   private boolean injected = false;

   public Hilt_TrySpinWheelDialog() {
   }

   public Hilt_TrySpinWheelDialog(int contentLayoutId) {
      super(contentLayoutId);
   }

   private void initializeComponentContext() {
      if (this.componentContext == null) {
         this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = ContextUtils.shouldDisableGetContextFix(super.getContext());
      }

   }

   public final FragmentComponentManager componentManager() {
      // Double-checked creation: the volatile read skips the lock once the field is set, and the
      // locked recheck keeps two threads from building separate managers.
      if (this.componentManager == null) {
         synchronized(this.componentManagerLock) {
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

   @Override
   @CallSuper
   @MainThread
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      boolean sameContext = true;
      ContextWrapper currentContext = this.componentContext;
      // Reattaching to a different activity than the wrapped one fails checkState, since the
      // wrapper and the injected values belong to the old host.
      if (currentContext != null && FragmentComponentManager.unwrapContext(currentContext) != activity) {
         sameContext = false;
      }

      DimensionUtils.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      this.inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // The cloned inflater carries a wrapper bound to this dialog, so views it inflates see the
      // dialog's component context rather than the bare activity.
      return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
   }

   public GeneratedComponentManager generatedComponentManager() {
      return this.componentManager();
   }

   @Override
   @CallSuper
   public void onAttach(Context context) {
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
      // Returns null while detached unless disableGetContextFix is set; otherwise yields the
      // component wrapper, creating it on the first call.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      } else {
         this.initializeComponentContext();
         return this.componentContext;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DimensionUtils.getViewModelFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public void inject() {
      // Runs on every attach but does its work once; the cast to FragmentComponentImpl reaches the
      // singleton component, whose settingsStore provider supplies the instance assigned to the
      // dialog.
      if (!this.injected) {
         this.injected = true;
         TrySpinWheelDialogComponent component = (TrySpinWheelDialogComponent)this.generatedComponent();
         ((TrySpinWheelDialog)this).settingsStore = (SettingsStore)((FragmentComponentImpl)component).singletonComponent.settingsStore.get();
      }

   }
}
