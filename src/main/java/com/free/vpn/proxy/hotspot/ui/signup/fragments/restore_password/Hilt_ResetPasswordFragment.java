package com.free.vpn.proxy.hotspot.ui.signup.fragments.restore_password;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.free.vpn.proxy.hotspot.ContextUtils;
import com.free.vpn.proxy.hotspot.CoroutineUtils;
import com.free.vpn.proxy.hotspot.FragmentComponentManager;
import com.free.vpn.proxy.hotspot.ui.main.toolbar.NewToolbarFragment;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base for ResetPasswordFragment (an @AndroidEntryPoint fragment whose Hilt base was missing): wraps its context for the fragment component,
 * injects its fields on attach and gives it the Hilt view-model factory.
 * inject() casts this to ResetPasswordFragment, so only ResetPasswordFragment may extend it.
 */
public abstract class Hilt_ResetPasswordFragment extends NewToolbarFragment implements GeneratedComponentManager<Object> {
   private volatile FragmentComponentManager componentManager;
   private boolean disableGetContextFix;
   private final Object componentManagerLock = new Object();
   private boolean injected = false;
   private ContextWrapper componentContext;

   public Hilt_ResetPasswordFragment() {
   }

   public Hilt_ResetPasswordFragment(int contentLayoutId) {
      super(contentLayoutId);
   }

   private void initializeComponentContext() {
      if (this.componentContext == null) {
         this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = ContextUtils.isGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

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

   @Override
   public Context getContext() {
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      }
      this.initializeComponentContext();
      return this.componentContext;
   }

   @Override
   @CallSuper
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initializeComponentContext();
      this.inject();
   }

   @Override
   @CallSuper
   @MainThread
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrappedContext = this.componentContext;
      CoroutineUtils.checkState(wrappedContext == null || FragmentComponentManager.unwrapContext(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      this.inject();
   }

   public void inject() {
      if (!this.injected) {
         this.injected = true;
         // ResetPasswordFragment has no injected fields.
      }
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return CoroutineUtils.getFragmentViewModelFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
