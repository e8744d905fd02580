/*
 * Hooks the upgrade-to-VIP fragment into dependency injection. The first attach creates a
 * fragment-aware context wrapper and verifies that any existing wrapper belongs to the same
 * activity. It then copies three app-wide dependencies into the fragment exactly once. getContext
 * returns that wrapper, and onGetLayoutInflater builds a separate wrapper around the inflater for
 * view inflation. inject casts this to UpdateToVipFragment, so the class only works as that
 * fragment's parent.
 */
package com.free.vpn.proxy.hotspot.ui.billing.update_vip;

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
import com.free.vpn.proxy.hotspot.UpdateToVipFragmentComponent;
import com.free.vpn.proxy.hotspot.VpnConnectionProvider;
import com.free.vpn.proxy.hotspot.ui.billing.subscription.base.BaseSubscriptionFragment;
import com.free.vpn.proxy.hotspot.ui.billing.subscription.base.SubscriptionSettingsInjector;


public abstract class Hilt_UpdateToVipFragment extends BaseSubscriptionFragment {
   /**
    * Created lazily from super.getContext() on the first attach or context request, then reused
    * for the life of the instance.
    */
   private ContextWrapper componentContext;
   /**
    * Captured once with the wrapper. It decides whether getContext may still return the wrapper
    * when the fragment has no host context.
    */
   private boolean disableGetContextFix;
   /**
    * Prevents repeated field assignment when both attach overloads reach inject.
    */
   private boolean injected;

   public Hilt_UpdateToVipFragment() {
      this.injected = false;
   }

   public Hilt_UpdateToVipFragment(int contentLayoutId) {
      super(contentLayoutId);
      this.injected = false;
   }

   private void initializeComponentContext() {
      if (this.componentContext == null) {
         this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
         // Evaluated only inside the null check, so a later change in the host context does not
         // update this flag.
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
         // Marked before the lookups so any repeat call becomes a no-op.
         this.injected = true;
         // The component is cast to the update-to-VIP interface and then to its implementation.
         // All three dependencies here come from its singletonComponent.
         FragmentComponentImpl component = (FragmentComponentImpl)((UpdateToVipFragmentComponent)this.generatedComponent());
         UpdateToVipFragment fragment = (UpdateToVipFragment)this;
         AppComponent appComponent = component.singletonComponent;
         fragment.lifetimeSbsController = (ConfigListener)appComponent.subscriptionManager.get();
         SubscriptionSettingsInjector.setSettings(fragment, (AppSettings)appComponent.appSettings.get());
         // Unlike the subscriptions fragment, no trial controller is injected, so any use of it in
         // UpdateToVipFragment would see whatever value it already holds.
         fragment.vpnConnectionProvider = (VpnConnectionProvider)appComponent.vpnConnectionProvider.get();
      }
   }

   @Override
   @CallSuper
   @MainThread
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper currentContext = this.componentContext;
      boolean contextMatches;
      // The comparison runs only when a wrapper already exists. A wrapper that unwraps to a
      // different activity object makes contextMatches false, and that false value is handed to
      // checkCondition with the message below.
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
      // The superclass attach runs first, so its own attach work is complete before the wrapper is
      // created and the fields are injected.
      super.onAttach(context);
      this.initializeComponentContext();
      this.inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // cloneInContext leaves the original inflater untouched. Only views inflated through the
      // returned copy see the fragment-aware wrapper.
      return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
   }
}
