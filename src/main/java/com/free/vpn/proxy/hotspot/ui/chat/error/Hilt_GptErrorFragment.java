/*
 * Injects the error screen's single dependency and manages the context it sees. A lazily created
 * component manager, guarded by a lock, supplies the component that inject reads. On attach the
 * fragment builds its context wrapper once, rejects a re-attach to a different activity through a
 * check, and assigns the support provider once. getContext, the default ViewModel factory and the
 * layout inflater each hand out wrapped versions of what the superclass provides. Because inject
 * casts this to GptErrorFragment, only that subclass can use this class.
 */
package com.free.vpn.proxy.hotspot.ui.chat.error;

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
import com.free.vpn.proxy.hotspot.FragmentComponentImpl;
import com.free.vpn.proxy.hotspot.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import com.free.vpn.proxy.hotspot.GptErrorFragmentComponent;
import com.free.vpn.proxy.hotspot.SupportProvider;
import com.free.vpn.proxy.hotspot.ui.chat.BaseGptFragment;


public abstract class Hilt_GptErrorFragment extends BaseGptFragment implements GeneratedComponentManager {
   private ContextWrapper componentContext;
   /**
    * Written once inside the synchronized block. Declaring it volatile makes that write visible to
    * threads that read it without taking the lock.
    */
   private volatile FragmentComponentManager componentManager;
   private boolean disableGetContextFix;
   /**
    * Final object used as the monitor for creating the component manager.
    */
   private final Object componentManagerLock = new Object();
   private boolean injected = false;

   public Hilt_GptErrorFragment() {
   }

   public Hilt_GptErrorFragment(int contentLayoutId) {
      super(contentLayoutId);
   }

   private void initializeComponentContext() {
      if (this.componentContext == null) {
         this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
         // super.getContext() is read directly here, bypassing the overridden getContext, so
         // building the wrapper cannot call back into this method.
         this.disableGetContextFix = ContextUtils.isContextFixDisabled(super.getContext());
      }
   }

   /**
    * A reader that finds the field non-null returns without locking. Otherwise the second null
    * test inside the lock makes sure only the first caller creates the manager.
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

   /**
    * Invoked only by componentManager, at most once per instance.
    */
   public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   @Override
   public final Object generatedComponent() {
      // The first call here also creates the component manager.
      return this.componentManager().generatedComponent();
   }

   // Returns null before attach unless the get-context fix is disabled.
   @Override
   public Context getContext() {
      if (super.getContext() != null || this.disableGetContextFix) {
         this.initializeComponentContext();
         return this.componentContext;
      } else {
         return null;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // ViewModels obtained without an explicit factory are built through whatever
      // wrapViewModelFactory returns for the superclass factory and this fragment.
      return CoroutineUtils.wrapViewModelFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public void inject() {
      if (!this.injected) {
         // Setting the flag before the lookup makes the second attach overload's call a no-op.
         this.injected = true;
         // Only the support provider is injected, taken from the app-wide singletonComponent.
         FragmentComponentImpl component = (FragmentComponentImpl)((GptErrorFragmentComponent)this.generatedComponent());
         ((GptErrorFragment)this)._supportProvider = (SupportProvider)component.singletonComponent.supportProvider.get();
      }
   }

   @Override
   @CallSuper
   @MainThread
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper currentContext = this.componentContext;
      boolean contextMatches;
      // On the first attach no wrapper exists and the check passes. After that, the wrapper must
      // unwrap to this same activity instance.
      if (currentContext != null && FragmentComponentManager.unwrapContext(currentContext) != activity) {
         contextMatches = false;
      } else {
         contextMatches = true;
      }

      CoroutineUtils.checkCondition(contextMatches, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      this.inject();
   }

   @Override
   @CallSuper
   public void onAttach(Context context) {
      super.onAttach(context);
      // Both calls skip their work once done, so reaching them after onAttach(Activity) changes
      // nothing.
      this.initializeComponentContext();
      this.inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // The returned inflater is a new copy whose context wraps the original inflater with this
      // fragment. The superclass inflater itself is not changed.
      return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
   }
}
