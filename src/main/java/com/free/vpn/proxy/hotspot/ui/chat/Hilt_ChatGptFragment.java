/*
 * Supplies dependency injection for the chat fragment. It owns its own component manager, created
 * lazily under a lock, and generatedComponent delegates to that manager. Attaching builds a
 * fragment-aware context wrapper once, checks that a re-attach uses the same activity, and runs
 * inject a single time. inject pulls several dependencies from the app-wide component and a router
 * from the activity component. ViewModel creation goes through a wrapped default factory, and
 * layout inflation uses an inflater cloned with a fragment-aware context.
 */
package com.free.vpn.proxy.hotspot.ui.chat;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.free.vpn.proxy.hotspot.AppComponent;
import com.free.vpn.proxy.hotspot.ChatGptFragmentComponent;
import com.free.vpn.proxy.hotspot.ContextUtils;
import com.free.vpn.proxy.hotspot.CoroutineUtils;
import com.free.vpn.proxy.hotspot.FragmentComponentImpl;
import com.free.vpn.proxy.hotspot.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import com.free.vpn.proxy.hotspot.Router;
import com.free.vpn.proxy.hotspot.SettingsStore;
import com.free.vpn.proxy.hotspot.SupportProvider;


public abstract class Hilt_ChatGptFragment extends BaseGptFragment implements GeneratedComponentManager {
   private ContextWrapper componentContext;
   /**
    * Volatile so that a manager published by one thread is fully visible to another thread reading
    * it outside the lock.
    */
   private volatile FragmentComponentManager componentManager;
   private boolean disableGetContextFix;
   /**
    * Dedicated lock object, used only while creating the component manager.
    */
   private final Object componentManagerLock = new Object();
   private boolean injected = false;

   public Hilt_ChatGptFragment() {
   }

   public Hilt_ChatGptFragment(int contentLayoutId) {
      super(contentLayoutId);
   }

   private void initializeComponentContext() {
      if (this.componentContext == null) {
         this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = ContextUtils.isContextFixDisabled(super.getContext());
      }
   }

   /**
    * Double-checked locking: the outer null test skips the lock once a manager exists, and the
    * inner test stops two racing threads from each creating one. Exactly one manager is kept per
    * fragment.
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
    * Not final, so a subclass can supply a different manager. Its result is cached the first time
    * componentManager runs.
    */
   public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   @Override
   public final Object generatedComponent() {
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
      // The superclass factory and this fragment go to wrapViewModelFactory, and its result
      // becomes the factory used for ViewModels requested without an explicit factory.
      return CoroutineUtils.wrapViewModelFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public void inject() {
      if (!this.injected) {
         // Set first so the second onAttach overload returns straight away.
         this.injected = true;
         // generatedComponent goes through componentManager, so this call creates the manager if
         // it does not exist yet.
         FragmentComponentImpl component = (FragmentComponentImpl)((ChatGptFragmentComponent)this.generatedComponent());
         ChatGptFragment fragment = (ChatGptFragment)this;
         AppComponent appComponent = component.singletonComponent;
         fragment._supportProvider = (SupportProvider)appComponent.supportProvider.get();
         // The clipboard manager comes from a static method on AppComponent that takes the app
         // component, not from a provider field's get().
         fragment.clipboardManager = AppComponent.clipboardManager(appComponent);
         // The router is the only dependency taken from the activity-level component, so it is
         // bound to the activity hosting this fragment.
         fragment.router = (Router)component.activityComponent.routerProvider.get();
         fragment.settingsStore = (SettingsStore)appComponent.settingsStore.get();
      }
   }

   @Override
   @CallSuper
   @MainThread
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper currentContext = this.componentContext;
      boolean contextMatches;
      // Skipped on a first attach because no wrapper exists yet. Later, the wrapper must unwrap to
      // this exact activity object.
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
      this.initializeComponentContext();
      this.inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Views inflated through this copy get a context wrapping the inflater and this fragment,
      // not the bare host context.
      return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
   }
}
