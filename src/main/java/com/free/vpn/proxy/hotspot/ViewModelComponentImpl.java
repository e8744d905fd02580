/*
 * Supplies the view-model factory with a map from each view model class to a provider that creates
 * it, covering 24 classes of the app's screens. The constructor keeps the app component and the
 * SavedStateHandle, then creates one ViewModelFactory2 per class, each given the app component,
 * this component and a distinct index. getHiltViewModelMap gathers these providers under their
 * classes' fully qualified names and wraps them for lookup by Class. getHiltViewModelAssistedMap
 * reports that there are no assisted ones.
 */
package com.free.vpn.proxy.hotspot;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Provider;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The component of one view model: one provider per @HiltViewModel class, each building a new
 * view model through ViewModelFactory2 with its index.
 */
public final class ViewModelComponentImpl implements GeneratedComponent, ViewModelComponent, ViewModelOwner,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    /**
     * Handed to every ViewModelFactory2 in the constructor, and assigned before them so no
     * provider is created while it is unset.
     */
    public final AppComponent appComponent;
    /**
     * The saved state this component was created with, kept public and final so anything holding
     * this component can read it.
     */
    public final SavedStateHandle savedStateHandle;
    /**
     * Each field below holds one provider, and its index in the constructor and its entry in
     * getHiltViewModelMap must be kept in step with it, so adding a view model means adding all
     * three.
     */
    public final Provider<Object> changeAccountDataVmProvider;
    public final Provider<Object> changeEmailVmProvider;
    public final Provider<Object> changePasswordVmProvider;
    public final Provider<Object> changePhoneNumberVmProvider;
    public final Provider<Object> chatFragmentVmProvider;
    public final Provider<Object> devicesVmProvider;
    public final Provider<Object> faqViewModelProvider;
    public final Provider<Object> loginVmProvider;
    public final Provider<Object> mainVmProvider;
    public final Provider<Object> otherPlatformsVmProvider;
    public final Provider<Object> preofferFragmentVmProvider;
    public final Provider<Object> profileVmProvider;
    public final Provider<Object> restorePasswordVmProvider;
    public final Provider<Object> sandboxViewModelProvider;
    public final Provider<Object> selectCountryVmProvider;
    public final Provider<Object> serversVmProvider;
    public final Provider<Object> settingsVmProvider;
    public final Provider<Object> shareVmProvider;
    public final Provider<Object> signUpVmProvider;
    public final Provider<Object> startTutorialViewModelProvider;
    public final Provider<Object> subscriptionVmProvider;
    public final Provider<Object> vpnVmProvider;
    public final Provider<Object> websitesVmProvider;
    public final Provider<Object> wheelFragmentVmProvider;

    public ViewModelComponentImpl(AppComponent appComponent, ViewModelDependencies activityRetainedComponent,
            SavedStateHandle savedStateHandle) {
        // Both fields are set before this escapes to the providers below, so a provider reading
        // them through the component never finds them unassigned.
        this.appComponent = appComponent;
        this.savedStateHandle = savedStateHandle;
        // The third argument runs from 0 to 23 in field order and is the only argument that
        // differs between providers, so each index must stay unique. The fourth argument is 1 for
        // every provider. For example, mainVmProvider gets index 8, and its map entry is the
        // MainVM class name.
        this.changeAccountDataVmProvider = new ViewModelFactory2(appComponent, this, 0, 1);
        this.changeEmailVmProvider = new ViewModelFactory2(appComponent, this, 1, 1);
        this.changePasswordVmProvider = new ViewModelFactory2(appComponent, this, 2, 1);
        this.changePhoneNumberVmProvider = new ViewModelFactory2(appComponent, this, 3, 1);
        this.chatFragmentVmProvider = new ViewModelFactory2(appComponent, this, 4, 1);
        this.devicesVmProvider = new ViewModelFactory2(appComponent, this, 5, 1);
        this.faqViewModelProvider = new ViewModelFactory2(appComponent, this, 6, 1);
        this.loginVmProvider = new ViewModelFactory2(appComponent, this, 7, 1);
        this.mainVmProvider = new ViewModelFactory2(appComponent, this, 8, 1);
        this.otherPlatformsVmProvider = new ViewModelFactory2(appComponent, this, 9, 1);
        this.preofferFragmentVmProvider = new ViewModelFactory2(appComponent, this, 10, 1);
        this.profileVmProvider = new ViewModelFactory2(appComponent, this, 11, 1);
        this.restorePasswordVmProvider = new ViewModelFactory2(appComponent, this, 12, 1);
        this.sandboxViewModelProvider = new ViewModelFactory2(appComponent, this, 13, 1);
        this.selectCountryVmProvider = new ViewModelFactory2(appComponent, this, 14, 1);
        this.serversVmProvider = new ViewModelFactory2(appComponent, this, 15, 1);
        this.settingsVmProvider = new ViewModelFactory2(appComponent, this, 16, 1);
        this.shareVmProvider = new ViewModelFactory2(appComponent, this, 17, 1);
        this.signUpVmProvider = new ViewModelFactory2(appComponent, this, 18, 1);
        this.startTutorialViewModelProvider = new ViewModelFactory2(appComponent, this, 19, 1);
        this.subscriptionVmProvider = new ViewModelFactory2(appComponent, this, 20, 1);
        this.vpnVmProvider = new ViewModelFactory2(appComponent, this, 21, 1);
        this.websitesVmProvider = new ViewModelFactory2(appComponent, this, 22, 1);
        this.wheelFragmentVmProvider = new ViewModelFactory2(appComponent, this, 23, 1);
    }

    /**
     * The map is rebuilt on every call, but its values are the same provider objects each time,
     * since the fields are final.
     */
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
        // Keys are class names as strings rather than Class objects, and the initial capacity of
        // 24 equals the number of entries put below.
        Map<String, javax.inject.Provider<ViewModel>> map = new LinkedHashMap<>(24);
        // Each key must spell the view model's fully qualified class name exactly, or lookup by
        // that class will not find its provider. The raw cast stores a Provider<Object> field
        // under the map's Provider<ViewModel> value type without a compile-time check.
        map.put("com.free.vpn.proxy.hotspot.ui.signup.fragments.change_account.ChangeAccountDataVM", (javax.inject.Provider) this.changeAccountDataVmProvider);
        map.put("com.free.vpn.proxy.hotspot.ui.signup.fragments.change_email.ChangeEmailVM", (javax.inject.Provider) this.changeEmailVmProvider);
        map.put("com.free.vpn.proxy.hotspot.ui.signup.fragments.change_password.ChangePasswordVM", (javax.inject.Provider) this.changePasswordVmProvider);
        map.put("com.free.vpn.proxy.hotspot.ui.signup.fragments.change_phone.ChangePhoneNumberVM", (javax.inject.Provider) this.changePhoneNumberVmProvider);
        map.put("com.free.vpn.proxy.hotspot.ui.chat.ChatFragmentVM", (javax.inject.Provider) this.chatFragmentVmProvider);
        map.put("com.free.vpn.proxy.hotspot.ui.main.profile.devices.DevicesVM", (javax.inject.Provider) this.devicesVmProvider);
        map.put("com.free.vpn.proxy.hotspot.ui.faq.FaqViewModel", (javax.inject.Provider) this.faqViewModelProvider);
        map.put("com.free.vpn.proxy.hotspot.ui.signup.fragments.login.LoginVM", (javax.inject.Provider) this.loginVmProvider);
        map.put("com.free.vpn.proxy.hotspot.ui.main.MainVM", (javax.inject.Provider) this.mainVmProvider);
        map.put("com.free.vpn.proxy.hotspot.ui.main.share.OtherPlatformsVM", (javax.inject.Provider) this.otherPlatformsVmProvider);
        map.put("com.free.vpn.proxy.hotspot.ui.billing.preoffer.PreofferFragmentVM", (javax.inject.Provider) this.preofferFragmentVmProvider);
        map.put("com.free.vpn.proxy.hotspot.ui.main.profile.profile.ProfileVM", (javax.inject.Provider) this.profileVmProvider);
        map.put("com.free.vpn.proxy.hotspot.ui.signup.fragments.restore_password.RestorePasswordVM", (javax.inject.Provider) this.restorePasswordVmProvider);
        map.put("com.free.vpn.proxy.hotspot.ui.main.sandbox.SandboxViewModel", (javax.inject.Provider) this.sandboxViewModelProvider);
        map.put("com.free.vpn.proxy.hotspot.ui.signup.country.SelectCountryVM", (javax.inject.Provider) this.selectCountryVmProvider);
        map.put("com.free.vpn.proxy.hotspot.ui.servers.ServersVM", (javax.inject.Provider) this.serversVmProvider);
        map.put("com.free.vpn.proxy.hotspot.ui.main.settings.SettingsVM", (javax.inject.Provider) this.settingsVmProvider);
        map.put("com.free.vpn.proxy.hotspot.ui.main.share.ShareVM", (javax.inject.Provider) this.shareVmProvider);
        map.put("com.free.vpn.proxy.hotspot.ui.signup.fragments.sign_up.SignUpVM", (javax.inject.Provider) this.signUpVmProvider);
        map.put("com.free.vpn.proxy.hotspot.ui.main.tutorial.StartTutorialViewModel", (javax.inject.Provider) this.startTutorialViewModelProvider);
        map.put("com.free.vpn.proxy.hotspot.ui.billing.subscription.SubscriptionVM", (javax.inject.Provider) this.subscriptionVmProvider);
        map.put("com.free.vpn.proxy.hotspot.ui.main.vpn.VpnVM", (javax.inject.Provider) this.vpnVmProvider);
        map.put("com.free.vpn.proxy.hotspot.ui.websites.WebsitesVM", (javax.inject.Provider) this.websitesVmProvider);
        map.put("com.free.vpn.proxy.hotspot.ui.wheel.WheelFragmentVM", (javax.inject.Provider) this.wheelFragmentVmProvider);
        // LazyClassKeyMap.of lets callers query by Class while matching against these names, so
        // building the map needs none of the 24 classes loaded.
        return LazyClassKeyMap.of(map);
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // This component offers no assisted-injection factories, so it answers with an immutable
        // empty map.
        return Collections.emptyMap();
    }
}
