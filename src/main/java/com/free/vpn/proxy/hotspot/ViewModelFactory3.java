/*
 * Activity-level dependency component built from the app component, a parent component and the
 * activity. It owns a router provider created once and cached, and it builds the view-model key
 * set. It also creates the builders for child view components and view-model components.
 */
package com.free.vpn.proxy.hotspot;

import android.app.Activity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Provider;

import java.util.HashMap;
import java.util.Map;

public final class ViewModelFactory3 implements GeneratedComponent, MainActivityComponent, ShortcutToggleComponent, LifecycleMarker, DefaultViewModelFactories.ActivityEntryPoint, ActivityGeneratedInjector, ComponentBuilderEntryPoint, ViewModelOwner, ViewComponentManager.ViewComponentBuilderEntryPoint {
    public final Activity activity;
    public final AppComponent appComponent;
    public final ViewModelDependencies parentComponent;

    /**
     * DoubleCheck.provider creates the wrapped value on first get() and returns that same instance
     * afterwards.
     */
    public Provider<Object> routerProvider;
    public final ViewModelFactory3 self = this;

    public ViewModelFactory3(AppComponent appComponent, ViewModelDependencies activityComponentBuilder, Activity activity) {
        this.appComponent = appComponent;
        this.parentComponent = activityComponentBuilder;
        this.activity = activity;
        this.routerProvider = DoubleCheck.provider(new ViewModelFactory2(appComponent, this, 0, 0));
    }

    // Class names of the view models available to this activity.
    public final Map<Class<?>, Boolean> getViewModelKeys() {
        // The 18 view-model class names copied into slots 6 to 23 of keys.
        String[] internalClassKeys = {"com.free.vpn.proxy.hotspot.ui.faq.FaqViewModel", "com.free.vpn.proxy.hotspot.ui.signup.fragments.login.LoginVM", "com.free.vpn.proxy.hotspot.ui.main.MainVM", "com.free.vpn.proxy.hotspot.ui.main.share.OtherPlatformsVM", "com.free.vpn.proxy.hotspot.ui.billing.preoffer.PreofferFragmentVM", "com.free.vpn.proxy.hotspot.ui.main.profile.profile.ProfileVM", "com.free.vpn.proxy.hotspot.ui.signup.fragments.restore_password.RestorePasswordVM", "com.free.vpn.proxy.hotspot.ui.main.sandbox.SandboxViewModel", "com.free.vpn.proxy.hotspot.ui.signup.country.SelectCountryVM", "com.free.vpn.proxy.hotspot.ui.servers.ServersVM", "com.free.vpn.proxy.hotspot.ui.main.settings.SettingsVM", "com.free.vpn.proxy.hotspot.ui.main.share.ShareVM", "com.free.vpn.proxy.hotspot.ui.signup.fragments.sign_up.SignUpVM", "com.free.vpn.proxy.hotspot.ui.main.tutorial.StartTutorialViewModel", "com.free.vpn.proxy.hotspot.ui.billing.subscription.SubscriptionVM", "com.free.vpn.proxy.hotspot.ui.main.vpn.VpnVM", "com.free.vpn.proxy.hotspot.ui.websites.WebsitesVM", "com.free.vpn.proxy.hotspot.ui.wheel.WheelFragmentVM"};
        // The 24 slots are 6 names set directly plus 18 copied from internalClassKeys. The array
        // size and the copy length must change together when a name is added or removed.
        Object[] keys = new Object[24];
        keys[0] = "com.free.vpn.proxy.hotspot.ui.signup.fragments.change_account.ChangeAccountDataVM";
        keys[1] = "com.free.vpn.proxy.hotspot.ui.signup.fragments.change_email.ChangeEmailVM";
        keys[2] = "com.free.vpn.proxy.hotspot.ui.signup.fragments.change_password.ChangePasswordVM";
        keys[3] = "com.free.vpn.proxy.hotspot.ui.signup.fragments.change_phone.ChangePhoneNumberVM";
        keys[4] = "com.free.vpn.proxy.hotspot.ui.chat.ChatFragmentVM";
        keys[5] = "com.free.vpn.proxy.hotspot.ui.main.profile.devices.DevicesVM";
        System.arraycopy(internalClassKeys, 0, keys, 6, 18);
        // Sized for the 24 names. A repeated name would collapse into one entry.
        Map<String, Boolean> keySet = new HashMap<>(24);
        // Every value is true, so the map serves only as a set of allowed names.
        for (Object key : keys) {
            keySet.put((String) key, true);
        }
        // LazyClassKeyMap lets callers look up by Class while the map stays keyed by class name.
        return LazyClassKeyMap.of(keySet);
    }

    @Override
    public ViewComponentBuilderImpl viewComponentBuilder() {
        // Returns a new builder on every call, holding this component as its parent.
        return new ViewComponentBuilderImpl(this);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Rebuilds the key map on every call and pairs it with a view-model component builder over
        // the app and parent components.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilderImpl(this.appComponent, this.parentComponent));
    }
}
