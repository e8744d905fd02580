/*
 * Supplies the main activity with its injected collaborators. Each constructor registers a
 * ContextAvailableCallback as a context-available listener. inject resolves the activity component
 * through a lazily created ActivityComponentManager, copies eight app-level provider values into
 * MainActivity's fields, and builds a new SubscriptionManager from the app context, settings and
 * settings store. The default view-model factory is routed through Hilt's activity factory.
 * getLoading and setLoading remain abstract for MainActivity to supply.
 */
package com.free.vpn.proxy.hotspot.ui.main;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.free.vpn.proxy.hotspot.TrialStateManager;
import com.free.vpn.proxy.hotspot.DiscountController;
import com.free.vpn.proxy.hotspot.SubscriptionManager;
import com.free.vpn.proxy.hotspot.EventMarker2;
import com.free.vpn.proxy.hotspot.AppComponent;
import com.free.vpn.proxy.hotspot.PermissionDelegate;
import com.free.vpn.proxy.hotspot.AppSettings;
import com.free.vpn.proxy.hotspot.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import com.free.vpn.proxy.hotspot.PushConfigRepository;
import com.free.vpn.proxy.hotspot.ui.base.NewBaseActivity;
import com.free.vpn.proxy.hotspot.SupportProvider;
import com.free.vpn.proxy.hotspot.ContextAvailableCallback;
import com.free.vpn.proxy.hotspot.SettingsStore;
import com.free.vpn.proxy.hotspot.ViewModelFactory3;
import com.free.vpn.proxy.hotspot.MainActivityComponent;
import com.free.vpn.proxy.hotspot.CoroutineUtils;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_MainActivity extends NewBaseActivity implements GeneratedComponentManager {
   /**
    * Volatile so threads that skip the lock in componentManager() see a fully built manager.
    */
   private volatile ActivityComponentManager componentManager;
   private final Object componentManagerLock = new Object();
   private boolean injected = false;

   public Hilt_MainActivity() {
      // Registering in the constructor puts the listener in place before ComponentActivity reports
      // that a context is available during creation.
      this._initHiltInternal();
   }

   public Hilt_MainActivity(int contentLayoutId) {
      super(contentLayoutId);
      this._initHiltInternal();
   }

   private void _initHiltInternal() {
      this.addOnContextAvailableListener(new ContextAvailableCallback(this, 0));
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   public final ActivityComponentManager componentManager() {
      // Double-checked locking: after the first creation the lock is skipped, and the inner check
      // prevents two threads from each making a manager.
      if(this.componentManager == null) {
         synchronized(this.componentManagerLock) {
            if(this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   public ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
   }

   public GeneratedComponentManager generatedComponentManager() {
      return this.componentManager();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Taken from the parent first so Hilt's activity factory can fall back to it.
      ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
      // The activity component's key set and view-model component builder go to Hilt's factory;
      // view models outside the set are left to the default factory passed in here.
      return DefaultViewModelFactories.getActivityFactory(this, defaultFactory);
   }

   public void inject() {
      // The flag is set before the component is read, so any later inject call leaves every field
      // as first set.
      if(!this.injected) {
         this.injected = true;
         MainActivityComponent mainActivityComponent = (MainActivityComponent)this.generatedComponent();
         MainActivity mainActivity = (MainActivity)this;
         // The component is cast to ViewModelFactory3 only to reach its app component, which
         // supplies every value below.
         AppComponent appComponent = ((ViewModelFactory3)mainActivityComponent).appComponent;
         mainActivity.vpnPermissionDelegate = (PermissionDelegate)appComponent.permissionDelegate.get();
         mainActivity.settings = (AppSettings)appComponent.appSettings.get();
         mainActivity.supportProvider = (SupportProvider)appComponent.supportProvider.get();
         mainActivity.updateManager = (EventMarker2)appComponent.updateManager.get();
         mainActivity.pushNotificationSettingsStore = (PushConfigRepository)appComponent.pushSettings.get();
         mainActivity.discountController = (DiscountController)appComponent.discountController.get();
         mainActivity.trialController = (TrialStateManager)appComponent.trialController.get();
         mainActivity.settingsStore = (SettingsStore)appComponent.settingsStore.get();
         Context context = appComponent.appModule.context;
         // The app module's context must be non-null because the SubscriptionManager below is
         // built with it.
         CoroutineUtils.checkNotNull(context);
         AppSettings appSettings = (AppSettings)appComponent.appSettings.get();
         SettingsStore settingsStore = (SettingsStore)appComponent.settingsStore.get();
         // Unlike the fields above, this promo controller is constructed here from the app context
         // and the settings and settings store providers' values, rather than taken from a
         // provider.
         mainActivity.lifetimeSubscriptionPromoController = new SubscriptionManager(context, appSettings, settingsStore);
      }
   }

   /**
    * Redeclared abstract so MainActivity must implement the loading getter and setter declared by
    * a supertype.
    */
   @Override
   public abstract boolean getLoading();

   @Override
   public abstract void setLoading(boolean loading);
}
