/*
 * Wraps the host context once on attach and marks the screen as injected without touching the
 * component. getContext, the layout inflater and the default view-model factory then go through
 * that wrapper. The component manager is built on the first generatedComponent() call and kept.
 * Since inject casts nothing to a concrete screen, any of the toolbar screens may extend this
 * base.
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
import com.free.vpn.proxy.hotspot.CoroutineUtils;
import com.free.vpn.proxy.hotspot.FragmentComponentManager;
import com.free.vpn.proxy.hotspot.ui.main.toolbar.NewToolbarFragment;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of the @AndroidEntryPoint toolbar screens with no injected fields (change e-mail, change password, change phone,
 * reset password), whose generated bases were missing: wraps the context for the fragment component and gives the screen the
 * Hilt view-model factory.
 */
public abstract class HiltToolbarFragment extends NewToolbarFragment implements GeneratedComponentManager<Object> {
   /**
    * Volatile so that the unlocked null check in componentManager() sees a manager that another
    * thread has fully built.
    */
   private volatile FragmentComponentManager componentManager;
   /**
    * Read from the unwrapped context when the wrapper is made. While it is false, getContext
    * returns null whenever the base fragment has no context.
    */
   private boolean disableGetContextFix;
   private final Object componentManagerLock = new Object();
   private boolean injected = false;
   private ContextWrapper componentContext;

   public HiltToolbarFragment() {
   }

   public HiltToolbarFragment(int contentLayoutId) {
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

   /**
    * Double-checked locking: the lock is taken only while the manager is still null, and the
    * second check stops two threads from each building one.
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

   @Override
   public Context getContext() {
      // With no base context, as before attach or after detach, null is returned instead of the
      // kept wrapper, unless the flag turns this off.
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
      // A repeated attach must be to the activity the kept wrapper unwraps to; any other activity
      // fails checkState.
      CoroutineUtils.checkState(wrappedContext == null || FragmentComponentManager.unwrapContext(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      this.inject();
   }

   public void inject() {
      // Both onAttach overloads end here. The flag makes repeats a no-op, and since the component
      // is never requested here, none is built unless something calls generatedComponent().
      if (!this.injected) {
         this.injected = true;
         // The screens on this base have no injected fields.
      }
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Passes the base class's default factory through. The returned factory is the one that
      // viewModels() delegates use, such as the one in ChangePasswordFragment.
      return CoroutineUtils.getFragmentViewModelFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
