/*
 * A per-fragment dependency component that implements every listed screen's injector interface at
 * once, so a single instance serves whichever fragment base asks for it. It keeps the app-wide
 * component, the activity's component and the fragment, and it reaches app-scoped objects through
 * the providers on the app-wide component. View-model factory setup is taken from the activity
 * component rather than built here.
 */
package com.free.vpn.proxy.hotspot;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The component of one fragment: the Hilt_* fragment bases cast it to their injector interface and
 * read the singleton and activity components it reaches.
 */
public final class FragmentComponentImpl implements GeneratedComponent, DefaultViewModelFactories.FragmentEntryPoint, Tappable,
        BaseSubscriptionComponent, BuyCoinsFragmentComponent, ChangeAccountDataComponent, ChatGptFragmentComponent,
        FaqFragmentComponent, GiftQuizDialogComponent, GiftQuizFinishedFragmentComponent, GiftQuizFragmentComponent,
        GptErrorFragmentComponent, OtherPlatformsFragmentComponent, PersonalServersSubsComponent, PreofferComponent,
        SelectCountryPhoneComponent, ShareFragmentComponent, StartTutorialFragmentComponent, SubscriptionsComponent,
        TrialActivatedComponent, TrialDailyExpiredDialogType1Component, TrialDailyExpiredDialogType2Component,
        TrialDailyWelcomeType1Component, TrialDailyWelcomeType2Component, TrySpinWheelDialogComponent,
        UpdateDialogComponent, UpdateToVipFragmentComponent, VpnFragmentInjector, EmailInfoDialogInjector,
        GptSubscribeNowFragmentInjector, ShowQrFragmentInjector, DevicesFragmentComponent, ProfileFragmentComponent,
        SandboxFragmentComponent, SettingsFragmentComponent, CityServersFragmentComponent,
        PersonalServersFragmentComponent, LoginFragmentComponent, SupportBottomSheetFragmentComponent {
    public final AppComponent singletonComponent;
    public final ViewModelFactory3 activityComponent;
    public final Fragment fragment;

    public FragmentComponentImpl(AppComponent singletonComponent, ViewModelDependencies activityRetainedComponent,
            ViewModelFactory3 activityComponent, Fragment fragment) {
        this.singletonComponent = singletonComponent;
        this.activityComponent = activityComponent;
        this.fragment = fragment;
    }

    /**
     * Asks the app-wide component's provider on each call and casts the result; whether callers
     * share one instance depends on that provider.
     */
    public SupportProvider supportProvider() {
        return (SupportProvider) this.singletonComponent.supportProvider.get();
    }

    /**
     * Delegates to the activity component, so a fragment's Hilt view models use the same internal
     * factory setup as its activity's.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return this.activityComponent.getHiltInternalFactoryFactory();
    }
}
