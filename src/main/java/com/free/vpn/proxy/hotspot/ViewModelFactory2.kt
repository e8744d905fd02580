/*
 * Serves as a Dagger Provider that builds one object chosen by the pair i and receiver. When i is
 * 0, get() returns an ActivityDependency around the activity of a ViewModelFactory3 holder and
 * accepts only receiver 0. Any other i treats receiver as an index from 0 to 23 into a table of
 * view models. Shared dependencies are read from the AppComponent's providers, while helpers such
 * as use cases, PhoneAuthSignIn, ConfigsLoader and the websites repository are built fresh on
 * every call. Each get() returns a new instance, and an unknown receiver throws AssertionError
 * with the receiver as its message.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.remote.websites.WebSitesRepository
import com.free.vpn.proxy.hotspot.data.remote.websites.WebsitesApi
import com.free.vpn.proxy.hotspot.domain.feature.billing.IProcessingManager
import com.free.vpn.proxy.hotspot.domain.storage.database.AnalyticsDatabase
import com.free.vpn.proxy.hotspot.domain.storage.database.AppDatabase
import com.free.vpn.proxy.hotspot.domain.storage.database.SettingsDatabase
import com.free.vpn.proxy.hotspot.ui.billing.preoffer.PreofferFragmentVM
import com.free.vpn.proxy.hotspot.ui.billing.subscription.SubscriptionVM
import com.free.vpn.proxy.hotspot.ui.chat.ChatFragmentVM
import com.free.vpn.proxy.hotspot.ui.faq.FaqViewModel
import com.free.vpn.proxy.hotspot.ui.main.MainVM
import com.free.vpn.proxy.hotspot.ui.main.profile.devices.DevicesVM
import com.free.vpn.proxy.hotspot.ui.main.profile.profile.ProfileVM
import com.free.vpn.proxy.hotspot.ui.main.sandbox.SandboxViewModel
import com.free.vpn.proxy.hotspot.ui.main.settings.SettingsVM
import com.free.vpn.proxy.hotspot.ui.main.share.OtherPlatformsVM
import com.free.vpn.proxy.hotspot.ui.main.share.ShareVM
import com.free.vpn.proxy.hotspot.ui.main.tutorial.StartTutorialViewModel
import com.free.vpn.proxy.hotspot.ui.main.vpn.VpnVM
import com.free.vpn.proxy.hotspot.ui.servers.ServersVM
import com.free.vpn.proxy.hotspot.ui.signup.country.SelectCountryVM
import com.free.vpn.proxy.hotspot.ui.signup.fragments.change_account.ChangeAccountDataVM
import com.free.vpn.proxy.hotspot.ui.signup.fragments.change_email.ChangeEmailVM
import com.free.vpn.proxy.hotspot.ui.signup.fragments.change_password.ChangePasswordVM
import com.free.vpn.proxy.hotspot.ui.signup.fragments.change_phone.ChangePhoneNumberVM
import com.free.vpn.proxy.hotspot.ui.signup.fragments.login.LoginVM
import com.free.vpn.proxy.hotspot.ui.signup.fragments.restore_password.RestorePasswordVM
import com.free.vpn.proxy.hotspot.ui.signup.fragments.sign_up.SignUpVM
import com.free.vpn.proxy.hotspot.ui.websites.WebsitesVM
import com.free.vpn.proxy.hotspot.ui.wheel.WheelFragmentVM

/**
 * The constructor takes receiver third and i fourth, in the opposite order to the field
 * declarations, so call sites must pass them in that order.
 */
class ViewModelFactory2(applicationContextModule: AppComponent, savedStateHolder: ViewModelOwner, receiver: Int, i: Int) : dagger.internal.Provider<Any> {

    val applicationContextModule: AppComponent
    val savedStateHolder: ViewModelOwner
    /**
     * i chooses between the activity dependency (0) and the view model table (any other value);
     * receiver selects the entry within the chosen table.
     */
    val i: Int
    val receiver: Int

    init {
        this.applicationContextModule = applicationContextModule
        this.savedStateHolder = savedStateHolder
        this.i = i
        this.receiver = receiver
    }

    override fun get(): Any {
        val i = this.i
        val savedStateHolder = this.savedStateHolder
        val receiver = this.receiver
        // The i check comes first, so with i 0 the receiver switch below is never reached.
        if (i == 0) {
            if (receiver != 0) {
                throw AssertionError(receiver)
            }
            // With i 0, savedStateHolder must be a ViewModelFactory3 or this cast throws; receiver
            // 20 instead needs a ViewModelComponentImpl.
            val activity = (savedStateHolder as ViewModelFactory3).activity
            return ActivityDependency(activity)
        }
        val appComponent = this.applicationContextModule
        when (receiver) {
            // Receivers 0 to 3 each build their view model from the settings provider alone.
            0 -> return ChangeAccountDataVM(appComponent.appSettings.get() as AppSettingsImpl)
            1 -> return ChangeEmailVM(appComponent.appSettings.get() as AppSettingsImpl)
            2 -> return ChangePasswordVM(appComponent.appSettings.get() as AppSettingsImpl)
            3 -> return ChangePhoneNumberVM(appComponent.appSettings.get() as AppSettingsImpl)
            4 -> {
                val settingsStore = appComponent.settingsStore.get() as SettingsStoreImpl
                val settings = appComponent.appSettings.get() as AppSettingsImpl
                val chatRepository = appComponent.chatRepository.get() as ChatRepository
                return ChatFragmentVM(settingsStore, settings, chatRepository)
            }
            5 -> {
                val settings2 = appComponent.appSettings.get() as AppSettingsImpl
                return DevicesVM(settings2)
            }
            6 -> {
                val settingsStore2 = appComponent.settingsStore.get() as SettingsStoreImpl
                return FaqViewModel(settingsStore2)
            }
            7 -> return LoginVM(appComponent.appSettings.get() as AppSettingsImpl)
            8 -> {
                val context = appComponent.appModule.context
                // Every read of appModule.context, and the websites DAO in receiver 22, goes
                // through CoroutineUtils.checkProvided before it is used.
                CoroutineUtils.checkProvided(context)
                val subscriptionChecker = appComponent.subscriptionChecker.get() as SubscriptionChecker
                val settings3 = appComponent.appSettings.get() as AppSettingsImpl
                val settingsStore3 = appComponent.settingsStore.get() as SettingsStoreImpl
                val proxyStateMarker = appComponent.tutorialStepper.get() as TutorialStepper
                // Receivers 8 and 21 get their own ResolveChatGptDirectionUseCase over the settings.
                val gm = ResolveChatGptDirectionUseCase(settings3, settingsStore3)
                val quizViewModel = appComponent.quizController.get() as QuizViewModel
                // The same settings and settingsStore instances are passed both to MainVM and to
                // its ResolveChatGptDirectionUseCase.
                return MainVM(context, subscriptionChecker, settings3, settingsStore3, proxyStateMarker, gm, quizViewModel)
            }
            9 -> {
                val settings4 = appComponent.appSettings.get() as AppSettingsImpl
                return OtherPlatformsVM(settings4)
            }
            10 -> {
                val discountController = appComponent.discountController.get() as DiscountControllerImpl
                val settingsStore5 = appComponent.settingsStore.get() as SettingsStoreImpl
                return PreofferFragmentVM(discountController, settingsStore5)
            }
            11 -> {
                val settingsStore6 = appComponent.settingsStore.get() as SettingsStoreImpl
                val settings5 = appComponent.appSettings.get() as AppSettingsImpl
                // The logout use case is built from settings5, the same settings instance that
                // ProfileVM receives.
                val serializableMarker = LogoutClearDataUseCaseImpl(settings5)
                val marker7 = appComponent.vpnConnectionProvider.get() as VpnConnectionProvider
                // Receivers 11, 12 and 18 each create their own PhoneAuthSignIn, so no sign-in
                // state is shared between those view models.
                val phoneAuthSignIn = PhoneAuthSignIn()
                return ProfileVM(settingsStore6, settings5, serializableMarker, marker7, phoneAuthSignIn)
            }
            12 -> {
                val settings6 = appComponent.appSettings.get() as AppSettingsImpl
                val phoneAuthSignIn2 = PhoneAuthSignIn()
                return RestorePasswordVM(settings6, phoneAuthSignIn2)
            }
            13 -> {
                val context2 = appComponent.appModule.context
                CoroutineUtils.checkProvided(context2)
                val settings7 = appComponent.appSettings.get() as AppSettingsImpl
                val settingsStore7 = appComponent.settingsStore.get() as SettingsStoreImpl
                // Receiver 13 reads the context and settings twice: context2 and settings7 go to
                // SandboxViewModel, while context3 and settings8 go into AppDependencies with the
                // three databases.
                val context3 = appComponent.appModule.context
                CoroutineUtils.checkProvided(context3)
                val settings8 = appComponent.appSettings.get() as AppSettingsImpl
                val appDatabase = appComponent.appDatabase.get() as AppDatabase
                val settingsDatabase = appComponent.settingsDatabase.get() as SettingsDatabase
                val analyticsDatabase = appComponent.analyticsDatabase.get() as AnalyticsDatabase
                val appDependencies = AppDependencies(context3, settings8, appDatabase, settingsDatabase, analyticsDatabase)
                // The configs loader is built over the servers sync and the servers DAO rather than
                // read from a provider.
                val proxyHelper = ConfigsLoader(appComponent.serversSyncInteractor.get() as ServersSyncInteractor, appComponent.serversDao.get() as ServerDaoImpl)
                val discountController2 = appComponent.discountController.get() as DiscountControllerImpl
                val trialStateManager = appComponent.trialController.get() as TrialViewModel
                return SandboxViewModel(context2, settings7, settingsStore7, appDependencies, proxyHelper, discountController2, trialStateManager)
            }
            // The country repository comes from a component method, not from a provider field.
            14 -> return SelectCountryVM(appComponent.countryRepository())
            15 -> {
                // The servers sync is read from serversSyncInteractor.
                val serverMetadataStore = appComponent.serversSyncInteractor.get() as ServersSyncInteractor
                val localServerRepository = appComponent.localServerRepository.get() as LocalServerRepositoryImpl
                val settings9 = appComponent.appSettings.get() as AppSettingsImpl
                return ServersVM(serverMetadataStore, localServerRepository, settings9)
            }
            16 -> {
                val context4 = appComponent.appModule.context
                CoroutineUtils.checkProvided(context4)
                val settings10 = appComponent.appSettings.get() as AppSettingsImpl
                return SettingsVM(context4, settings10)
            }
            17 -> {
                val settings11 = appComponent.appSettings.get() as AppSettingsImpl
                return ShareVM(settings11)
            }
            18 -> {
                val phoneAuthSignIn3 = PhoneAuthSignIn()
                val settings12 = appComponent.appSettings.get() as AppSettingsImpl
                return SignUpVM(phoneAuthSignIn3, settings12)
            }
            19 -> {
                val proxyStateMarker2 = appComponent.tutorialStepper.get() as TutorialStepper
                return StartTutorialViewModel(proxyStateMarker2)
            }
            20 -> {
                val settingsStore8 = appComponent.settingsStore.get() as SettingsStoreImpl
                val settings13 = appComponent.appSettings.get() as AppSettingsImpl
                val processingManager = appComponent.processingManager.get() as IProcessingManager
                val discountController3 = appComponent.discountController.get() as DiscountControllerImpl
                val billingManager = appComponent.billingManager.get() as BillingManagerImpl
                // The serversDao provider is read here as TagInterface, the same provider that
                // receiver 13 reads as ServerDaoImpl.
                val tagService = appComponent.serversDao.get() as TagInterface
                // SubscriptionVM receives the view model component's savedStateHandle itself.
                val savedStateHandle = (savedStateHolder as ViewModelComponentImpl).savedStateHandle
                val configListener = appComponent.subscriptionManager.get() as SubscriptionManager
                return SubscriptionVM(settingsStore8, settings13, processingManager, discountController3, billingManager, tagService, savedStateHandle, configListener)
            }
            21 -> {
                val settings14 = appComponent.appSettings.get() as AppSettingsImpl
                val settingsStore9 = appComponent.settingsStore.get() as SettingsStoreImpl
                val marker72 = appComponent.vpnConnectionProvider.get() as VpnConnectionProvider
                val gm2 = ResolveChatGptDirectionUseCase(settings14, settingsStore9)
                // The updateManager provider supplies the value that VpnVM receives in its
                // vpnConnectionState position.
                val vpnConnectionState = appComponent.updateManager.get() as UpdateManager
                val permissionStatusProvider = appComponent.permissionDelegate.get() as PermissionStatusProvider
                val proxyStateMarker3 = appComponent.tutorialStepper.get() as TutorialStepper
                val trialStateManager2 = appComponent.trialController.get() as TrialViewModel
                return VpnVM(settings14, settingsStore9, marker72, gm2, vpnConnectionState, permissionStatusProvider, proxyStateMarker3, trialStateManager2)
            }
            22 -> {
                val appDatabase2 = appComponent.appDatabase.get() as AppDatabase
                // The DAO comes from the app database instance, and a new WebsitesApi and
                // WebSitesRepository are built around it on each call.
                val webSitesDao = appDatabase2.getWebSitesDao()
                CoroutineUtils.checkProvided(webSitesDao)
                val api = WebsitesApi()
                val repository = WebSitesRepository(webSitesDao, api)
                return WebsitesVM(repository)
            }
            23 -> {
                val settingsStore10 = appComponent.settingsStore.get() as SettingsStoreImpl
                val settings15 = appComponent.appSettings.get() as AppSettingsImpl
                val trialStateManager3 = appComponent.trialController.get() as TrialViewModel
                return WheelFragmentVM(settingsStore10, settings15, trialStateManager3)
            }
        }
        // This line is reached for any receiver outside 0 to 23, negative values included, once i
        // is not 0.
        throw AssertionError(receiver)
    }
}
