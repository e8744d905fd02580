/*
 * Saved-state view-model factory. On each create call it stores the SavedStateHandle and a fresh
 * MainThreadSet on the shared ScopeHolder, and builds a ViewModelComponentImpl from the holder's
 * activity, service and container. It then rebuilds a 24-entry provider map keyed by fully
 * qualified class name and resolves the requested class in it. The provider it finds creates the
 * view model, which gets a closeable that calls dispatchCleared on the set; an unmapped class
 * throws IllegalStateException.
 */
package com.free.vpn.proxy.hotspot;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public final class ViewModelFactory extends AbstractSavedStateViewModelFactory {
    public final DefaultViewModelArgs sourceProviders;

    public ViewModelFactory(DefaultViewModelArgs defaultViewModelArgs) {
        this.sourceProviders = defaultViewModelArgs;
    }

    @Override
    public final ViewModel create(String str, Class cls, SavedStateHandle savedStateHandle) {
        // A new set per call, so each view model gets its own; it is stored on the holder and
        // later closed together with the view model.
        MainThreadSet mainThreadDispatcher = new MainThreadSet();
        // The holder is shared and mutated on every call, so its container and scopeRegistry
        // reflect the most recent create call.
        ScopeHolder scopeHolder = (ScopeHolder) this.sourceProviders;
        // Throws NullPointerException on a null handle before anything is stored.
        savedStateHandle.getClass();
        scopeHolder.container = savedStateHandle;
        scopeHolder.scopeRegistry = mainThreadDispatcher;
        // The component is built from holder fields, so container must be assigned above before
        // this step.
        ViewModelComponentImpl component = (ViewModelComponentImpl) (ViewModelMapEntryPoint) CoroutineUtils.getEntryPoint(
                ViewModelMapEntryPoint.class,
                new ViewModelComponentImpl((AppComponent) scopeHolder.activity, (ActivityComponentBuilder) scopeHolder.service,
                        (SavedStateHandle) scopeHolder.container));
        component.getClass();
        // 24 matches the number of put calls below; keep the two in step when adding or removing a
        // view model.
        CollectionChecks.checkNonnegative(24, "expectedSize");
        ProviderMapBuilder mapBuilder = new ProviderMapBuilder(24);
        mapBuilder.put("com.free.vpn.proxy.hotspot.ui.signup.fragments.change_account.ChangeAccountDataVM", component.changeAccountDataVmProvider);
        mapBuilder.put("com.free.vpn.proxy.hotspot.ui.signup.fragments.change_email.ChangeEmailVM", component.changeEmailVmProvider);
        mapBuilder.put("com.free.vpn.proxy.hotspot.ui.signup.fragments.change_password.ChangePasswordVM", component.changePasswordVmProvider);
        mapBuilder.put("com.free.vpn.proxy.hotspot.ui.signup.fragments.change_phone.ChangePhoneNumberVM", component.changePhoneNumberVmProvider);
        mapBuilder.put("com.free.vpn.proxy.hotspot.ui.chat.ChatFragmentVM", component.chatFragmentVmProvider);
        mapBuilder.put("com.free.vpn.proxy.hotspot.ui.main.profile.devices.DevicesVM", component.devicesVmProvider);
        mapBuilder.put("com.free.vpn.proxy.hotspot.ui.faq.FaqViewModel", component.faqViewModelProvider);
        mapBuilder.put("com.free.vpn.proxy.hotspot.ui.signup.fragments.login.LoginVM", component.loginVmProvider);
        mapBuilder.put("com.free.vpn.proxy.hotspot.ui.main.MainVM", component.mainVmProvider);
        mapBuilder.put("com.free.vpn.proxy.hotspot.ui.main.share.OtherPlatformsVM", component.otherPlatformsVmProvider);
        mapBuilder.put("com.free.vpn.proxy.hotspot.ui.billing.preoffer.PreofferFragmentVM", component.preofferFragmentVmProvider);
        mapBuilder.put("com.free.vpn.proxy.hotspot.ui.main.profile.profile.ProfileVM", component.profileVmProvider);
        mapBuilder.put("com.free.vpn.proxy.hotspot.ui.signup.fragments.restore_password.RestorePasswordVM", component.restorePasswordVmProvider);
        mapBuilder.put("com.free.vpn.proxy.hotspot.ui.main.sandbox.SandboxViewModel", component.sandboxViewModelProvider);
        mapBuilder.put("com.free.vpn.proxy.hotspot.ui.signup.country.SelectCountryVM", component.selectCountryVmProvider);
        mapBuilder.put("com.free.vpn.proxy.hotspot.ui.servers.ServersVM", component.serversVmProvider);
        mapBuilder.put("com.free.vpn.proxy.hotspot.ui.main.settings.SettingsVM", component.settingsVmProvider);
        mapBuilder.put("com.free.vpn.proxy.hotspot.ui.main.share.ShareVM", component.shareVmProvider);
        mapBuilder.put("com.free.vpn.proxy.hotspot.ui.signup.fragments.sign_up.SignUpVM", component.signUpVmProvider);
        mapBuilder.put("com.free.vpn.proxy.hotspot.ui.main.tutorial.StartTutorialViewModel", component.startTutorialViewModelProvider);
        mapBuilder.put("com.free.vpn.proxy.hotspot.ui.billing.subscription.SubscriptionVM", component.subscriptionVmProvider);
        mapBuilder.put("com.free.vpn.proxy.hotspot.ui.main.vpn.VpnVM", component.vpnVmProvider);
        mapBuilder.put("com.free.vpn.proxy.hotspot.ui.websites.WebsitesVM", component.websitesVmProvider);
        mapBuilder.put("com.free.vpn.proxy.hotspot.ui.wheel.WheelFragmentVM", component.wheelFragmentVmProvider);
        // Lookup uses the exact fully qualified class name; any class not among the keys gets null
        // and reaches the exception.
        BindingProvider provider = (BindingProvider) mapBuilder.build().get(cls.getName());
        if (provider != null) {
            ViewModel viewModel = (ViewModel) provider.get();
            // Clearing the view model calls dispatchCleared on the set created for this call.
            viewModel.addCloseable(mainThreadDispatcher::dispatchCleared);
            return viewModel;
        }
        throw new IllegalStateException("Expected the @HiltViewModel-annotated class '" + cls.getName() + "' to be available in the multi-binding of @HiltViewModelMap but none was found.");
    }
}
