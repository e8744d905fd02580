/*
 * Wires dependency injection into the FAQ fragment. On attach, the fragment wraps its host context
 * for Hilt, resolves its component through a lazily created, lock-guarded
 * FragmentComponentManager, and sets FaqFragment.supportProvider from it. The same wrapper is
 * returned by getContext and placed into the layout inflater, so the fragment's views see it too.
 * The onAttach overloads share the wrap-then-inject sequence, which the componentContext and
 * injected fields make repeatable without side effects.
 */
package com.free.vpn.proxy.hotspot.ui.faq;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.free.vpn.proxy.hotspot.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import com.free.vpn.proxy.hotspot.ui.main.toolbar.NewToolbarFragment;
import com.free.vpn.proxy.hotspot.ContextUtils;
import com.free.vpn.proxy.hotspot.FaqFragmentComponent;
import com.free.vpn.proxy.hotspot.FragmentComponentImpl;
import com.free.vpn.proxy.hotspot.ZendeskSupportManager;
import com.free.vpn.proxy.hotspot.CoroutineUtils;


public abstract class Hilt_FaqFragment extends NewToolbarFragment implements GeneratedComponentManager {
   /**
    * Volatile so a manager published by one thread is seen fully built by others that skip the
    * lock.
    */
   private volatile FragmentComponentManager componentManager;
   /**
    * Taken from the host context alongside the wrapper; when true, getContext keeps returning the
    * wrapper even after the parent's context is null.
    */
   private boolean disableGetContextFix;
   private final Object componentManagerLock = new Object();
   private boolean injected = false;
   /**
    * Wraps the first host context seen and is never replaced, which is why a re-attach must be to
    * the same activity.
    */
   private ContextWrapper componentContext;

   public Hilt_FaqFragment() {
   }

   public Hilt_FaqFragment(int contentLayoutId) {
      super(contentLayoutId);
   }

   private void initializeComponentContext() {
      // Only the first call, once a host context exists, builds the wrapper and reads the flag;
      // later calls keep both.
      if(this.componentContext == null) {
         this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = ContextUtils.isGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   public final FragmentComponentManager componentManager() {
      if(this.componentManager == null) {
         // The second null check inside the lock stops two threads that both passed the first
         // check from creating separate managers.
         synchronized(this.componentManagerLock) {
            if(this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   public GeneratedComponentManager generatedComponentManager() {
      return this.componentManager();
   }

   // Returns null while detached unless the get-context fix is disabled.
   @Override
   public Context getContext() {
      // For example, a detached fragment with the fix enabled returns null here instead of the
      // wrapper.
      if(super.getContext() == null && !this.disableGetContextFix) {
         return null;
      }
      this.initializeComponentContext();
      return this.componentContext;
   }

   @Override
   @CallSuper
   public void onAttach(Context context) {
      // The parent forwards to onAttach(Activity) when the host has an activity, so the steps
      // below may already have run; both are repeat-safe.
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
      // Passes on the first attach, when no wrapper exists yet; afterwards the stored wrapper must
      // unwrap to the activity now given.
      CoroutineUtils.checkState(wrappedContext == null || FragmentComponentManager.unwrapContext(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      this.inject();
   }

   public void inject() {
      // Set before resolving the component, so both onAttach paths inject at most once.
      if(!this.injected) {
         this.injected = true;
         FaqFragmentComponent faqFragmentComponent = (FaqFragmentComponent)this.generatedComponent();
         FaqFragment faqFragment = (FaqFragment)this;
         // The component is cast to FragmentComponentImpl, whose supportProvider() result is cast
         // to ZendeskSupportManager for the field.
         faqFragment.supportProvider = (ZendeskSupportManager) ((FragmentComponentImpl)faqFragmentComponent).supportProvider();
      }
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Each inflater call clones the parent's inflater with a new wrapper around it that also
      // carries this fragment.
      return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // The parent's default factory is handed with this fragment to
      // CoroutineUtils.getFragmentViewModelFactory, and its result is used instead.
      return CoroutineUtils.getFragmentViewModelFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
