/*
 * Connects the subscriptions screen fragment to dependency injection. On attach it builds a
 * context wrapper once and checks that the fragment is not being re-attached to a different
 * activity. It then fills the fragment's fields from the app-wide component, at most once.
 * getContext and the layout inflater hand out wrapped contexts instead of the bare host context.
 * The injected flag and the null check on componentContext make repeated attach calls harmless.
 * The class is abstract and inject casts this to SubscriptionsFragment, so any other subclass
 * would fail with a ClassCastException.
 */
package com.free.vpn.proxy.hotspot.ui.billing.subscription.normal;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import com.free.vpn.proxy.hotspot.AppComponent;
import com.free.vpn.proxy.hotspot.AppSettings;
import com.free.vpn.proxy.hotspot.ConfigListener;
import com.free.vpn.proxy.hotspot.ContextUtils;
import com.free.vpn.proxy.hotspot.CoroutineUtils;
import com.free.vpn.proxy.hotspot.FragmentComponentImpl;
import com.free.vpn.proxy.hotspot.FragmentComponentManager;
import com.free.vpn.proxy.hotspot.SubscriptionsComponent;
import com.free.vpn.proxy.hotspot.TrialStateManager;
import com.free.vpn.proxy.hotspot.VpnConnectionProvider;
import com.free.vpn.proxy.hotspot.ui.billing.subscription.base.BaseSubscriptionFragment;
import com.free.vpn.proxy.hotspot.ui.billing.subscription.base.SubscriptionSettingsInjector;


public abstract class Hilt_SubscriptionsFragment extends BaseSubscriptionFragment {
   /**
    * Wrapper around the host context that also carries this fragment. It is built once, returned
    * by getContext, and compared against the activity on later attaches.
    */
   private ContextWrapper componentContext;
   /**
    * Read from the host context at the same moment the wrapper is built. When true, getContext
    * keeps returning the wrapper even after super.getContext() has become null.
    */
   private boolean disableGetContextFix;
   /**
    * Keeps inject to a single run per instance, since both onAttach overloads call it.
    */
   private boolean injected;

   public Hilt_SubscriptionsFragment() {
      this.injected = false;
   }

   public Hilt_SubscriptionsFragment(int contentLayoutId) {
      super(contentLayoutId);
      this.injected = false;
   }

   private void initializeComponentContext() {
      if (this.componentContext == null) {
         // The null check means the wrapper comes from whichever context is present on the first
         // call and is never rebuilt. onAttach(Activity) is where a mismatch with a later host
         // gets detected.
         this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = ContextUtils.isContextFixDisabled(super.getContext());
      }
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
   public void inject() {
      if (!this.injected) {
         // The flag is set before any dependency is resolved, so a second call from the other
         // onAttach overload returns at once.
         this.injected = true;
         // The component is cast to the screen-specific interface and then to its implementation.
         // Its singletonComponent supplies every dependency below, each resolved through get().
         FragmentComponentImpl component = (FragmentComponentImpl)((SubscriptionsComponent)this.generatedComponent());
         SubscriptionsFragment fragment = (SubscriptionsFragment)this;
         AppComponent appComponent = component.singletonComponent;
         fragment.lifetimeSbsController = (ConfigListener)appComponent.subscriptionManager.get();
         // Settings are passed through SubscriptionSettingsInjector instead of a direct field
         // write, unlike the other three dependencies.
         SubscriptionSettingsInjector.setSettings(fragment, (AppSettings)appComponent.appSettings.get());
         fragment.vpnConnectionProvider = (VpnConnectionProvider)appComponent.vpnConnectionProvider.get();
         fragment.trialController = (TrialStateManager)appComponent.trialController.get();
      }
   }

   @Override
   @CallSuper
   @MainThread
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper currentContext = this.componentContext;
      boolean contextMatches;
      // On a first attach componentContext is still null, so the check passes. After that it
      // passes only if the wrapper unwraps to this same activity instance, compared by reference.
      if (currentContext != null && FragmentComponentManager.unwrapContext(currentContext) != activity) {
         contextMatches = false;
      } else {
         contextMatches = true;
      }

      CoroutineUtils.checkCondition(contextMatches, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      // Both steps skip their work once done, so this overload and onAttach(Context) can both run
      // without rebuilding the wrapper or injecting twice.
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
      // Hands back a copy of the inflater whose context wraps the original inflater together with
      // this fragment, so views inflated here get a context tied to the fragment.
      return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
   }
}
