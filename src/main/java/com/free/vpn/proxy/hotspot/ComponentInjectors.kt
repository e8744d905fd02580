package com.free.vpn.proxy.hotspot

// The injector interfaces of the Hilt_* fragment bases: each base casts its fragment component
// (FragmentComponentImpl, which implements them all) to its own one. ComponentBuilderEntryPoint is
// the activity component's entry point for building fragment components.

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

interface ComponentBuilderEntryPoint

interface MainActivityComponent

interface ShortcutToggleComponent

interface ActivityGeneratedInjector

interface ViewModelOwner
