package com.free.vpn.proxy.hotspot

// The injector interfaces of the Hilt_* fragment bases: each base casts its fragment component
// (FragmentComponentImpl, which implements them all) to its own one. ComponentBuilderEntryPoint is
// the activity component's entry point for building fragment components; ViewModelOwner is what
// ViewModelFactory2 builds for (the activity component or a view-model component); MainActivityComponent,
// ShortcutToggleComponent and ActivityGeneratedInjector are implemented by the activity component.

interface BaseSubscriptionComponent

interface BuyCoinsFragmentComponent

interface ChangeAccountDataComponent

interface ChatGptFragmentComponent

interface FaqFragmentComponent

interface GiftQuizDialogComponent

interface GiftQuizFinishedFragmentComponent

interface GiftQuizFragmentComponent

interface GptErrorFragmentComponent

interface OtherPlatformsFragmentComponent

interface PersonalServersSubsComponent

interface PreofferComponent

interface SelectCountryPhoneComponent

interface ShareFragmentComponent

interface StartTutorialFragmentComponent

interface SubscriptionsComponent

interface TrialActivatedComponent

interface TrialDailyExpiredDialogType1Component

interface TrialDailyExpiredDialogType2Component

interface TrialDailyWelcomeType1Component

interface TrialDailyWelcomeType2Component

interface TrySpinWheelDialogComponent

interface UpdateDialogComponent

interface UpdateToVipFragmentComponent

interface VpnFragmentInjector

interface EmailInfoDialogInjector

interface GptSubscribeNowFragmentInjector

interface ShowQrFragmentInjector

interface DevicesFragmentComponent

interface ProfileFragmentComponent

interface SandboxFragmentComponent

interface SettingsFragmentComponent

interface CityServersFragmentComponent

interface PersonalServersFragmentComponent

interface LoginFragmentComponent

interface SupportBottomSheetFragmentComponent

interface OrangeStateViewComponent

interface ComponentBuilderEntryPoint

interface MainActivityComponent

interface ShortcutToggleComponent

interface ActivityGeneratedInjector

interface ViewModelOwner
