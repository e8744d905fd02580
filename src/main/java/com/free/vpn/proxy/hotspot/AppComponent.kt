/*
 * Acts as the app's dependency container: it owns one lazily built, memoized provider per shared
 * service and hands them out through fields and a few factory methods. Each field wraps a
 * DependencyFactory that receives this component and an integer id. DoubleCheck makes the first
 * get() build the value, and every later get() returns that same instance. The only outside input
 * is the ContextHolder passed to the constructor, which clipboardManager reads for its context.
 * countryRepository and the companion factories are not cached: each call builds a new object from
 * the shared singletons, so the caller owns what it gets back.
 */
package com.free.vpn.proxy.hotspot

import android.content.ClipboardManager

import com.free.vpn.proxy.hotspot.data.remote.api.conf.ConfigApi
import com.free.vpn.proxy.hotspot.data.remote.api.country.CountryApi
import com.free.vpn.proxy.hotspot.data.remote.country.CountryRepository
import com.free.vpn.proxy.hotspot.domain.storage.database.AppDatabase
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import dagger.internal.Provider

class AppComponent(
    @JvmField val appModule: ContextHolder
) : GeneratedComponent,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    ViewModelEntryPoint,
    ServiceBinding {

    val self = this

    /**
     * Fields are assigned in declaration order, which does not follow the id order. This causes no
     * trouble because DoubleCheck.provider builds nothing until get(), and nothing in this class
     * calls get() during construction. The fields are var, so replacing one after construction
     * changes what later get() calls return, while values already handed out stay as they were.
     */
    @JvmField
    var appSettings: Provider<*> = DoubleCheck.provider(DependencyFactory(this, 1))

    @JvmField
    var settingsCypher: Provider<*> = DoubleCheck.provider(DependencyFactory(this, 5))

    @JvmField
    var settingsDatabase: Provider<*> = DoubleCheck.provider(DependencyFactory(this, 7))

    @JvmField
    var keyValuePairDao: Provider<*> = DoubleCheck.provider(DependencyFactory(this, 6))

    @JvmField
    var dataStore: Provider<*> = DoubleCheck.provider(DependencyFactory(this, 4))

    @JvmField
    var migrationManager: Provider<*> = DoubleCheck.provider(DependencyFactory(this, 8))

    /**
     * configInitializer casts this provider's value to AppConfigStore, so whatever id 3 yields
     * must be of that type or the cast throws ClassCastException.
     */
    @JvmField
    var settingsStore: Provider<*> = DoubleCheck.provider(DependencyFactory(this, 3))

    @JvmField
    var paymentApi: Provider<*> = DoubleCheck.provider(DependencyFactory(this, 2))

    /**
     * Ids 0, 9, 17, 29, 31, 32, 34, 42, 44 and 45 are the workers' assisted factories.
     */
    @JvmField
    var binomInstallPostbackWorker: Provider<*> = DoubleCheck.provider(DependencyFactory(this, 0))

    @JvmField
    var loggingInterceptor: Provider<*> = DoubleCheck.provider(DependencyFactory(this, 12))

    @JvmField
    var ipHeadersInterceptor: Provider<*> = DoubleCheck.provider(DependencyFactory(this, 13))

    @JvmField
    var configApiClient: Provider<*> = DoubleCheck.provider(DependencyFactory(this, 11))

    @JvmField
    var configApi: Provider<*> = DoubleCheck.provider(DependencyFactory(this, 10))

    @JvmField
    var pushSettings: Provider<*> = DoubleCheck.provider(DependencyFactory(this, 14))

    @JvmField
    var assetManager: Provider<*> = DoubleCheck.provider(DependencyFactory(this, 16))

    @JvmField
    var assetLoader: Provider<*> = DoubleCheck.provider(DependencyFactory(this, 15))

    @JvmField
    var configSyncWorker: Provider<*> = DoubleCheck.provider(DependencyFactory(this, 9))

    @JvmField
    var appScope: Provider<*> = DoubleCheck.provider(DependencyFactory(this, 22))

    @JvmField
    var networkStatusWatcher: Provider<*> = DoubleCheck.provider(DependencyFactory(this, 21))

    @JvmField
    var tlsProbeProvider: Provider<*> = DoubleCheck.provider(DependencyFactory(this, 23))

    /**
     * countryRepository reads the database from here, so every repository it builds shares one
     * AppDatabase instance.
     */
    @JvmField
    var appDatabase: Provider<*> = DoubleCheck.provider(DependencyFactory(this, 26))

    @JvmField
    var serversDao: Provider<*> = DoubleCheck.provider(DependencyFactory(this, 25))

    @JvmField
    var cascadeController: Provider<*> = DoubleCheck.provider(DependencyFactory(this, 24))

    @JvmField
    var permissionDelegate: Provider<*> = DoubleCheck.provider(DependencyFactory(this, 27))

    @JvmField
    var vpnConnectionProvider: Provider<*> = DoubleCheck.provider(DependencyFactory(this, 20))

    @JvmField
    var trialController: Provider<*> = DoubleCheck.provider(DependencyFactory(this, 19))

    @JvmField
    var pushMessageEligibilityChecker: Provider<*> = DoubleCheck.provider(DependencyFactory(this, 18))

    @JvmField
    var notificationChannelsSetup: Provider<*> = DoubleCheck.provider(DependencyFactory(this, 28))

    @JvmField
    var oneTimePushNotificationShowWorker: Provider<*> = DoubleCheck.provider(DependencyFactory(this, 17))

    @JvmField
    var processingManager: Provider<*> = DoubleCheck.provider(DependencyFactory(this, 30))

    @JvmField
    var orderCheckerWorker: Provider<*> = DoubleCheck.provider(DependencyFactory(this, 29))

    @JvmField
    var orderPostBackWorker: Provider<*> = DoubleCheck.provider(DependencyFactory(this, 31))

    @JvmField
    var configLoader: Provider<*> = DoubleCheck.provider(DependencyFactory(this, 33))

    @JvmField
    var pushConfigSyncWorker: Provider<*> = DoubleCheck.provider(DependencyFactory(this, 32))

    @JvmField
    var cypher: Provider<*> = DoubleCheck.provider(DependencyFactory(this, 39))

    @JvmField
    var serversCryptInterceptor: Provider<*> = DoubleCheck.provider(DependencyFactory(this, 38))

    @JvmField
    var serversApi: Provider<*> = DoubleCheck.provider(DependencyFactory(this, 37))

    @JvmField
    var remoteServerSource: Provider<*> = DoubleCheck.provider(DependencyFactory(this, 36))

    @JvmField
    var databaseCypher: Provider<*> = DoubleCheck.provider(DependencyFactory(this, 41))

    @JvmField
    var localServerRepository: Provider<*> = DoubleCheck.provider(DependencyFactory(this, 40))

    @JvmField
    var serversSyncInteractor: Provider<*> = DoubleCheck.provider(DependencyFactory(this, 35))

    @JvmField
    var serversSyncWorker: Provider<*> = DoubleCheck.provider(DependencyFactory(this, 34))

    @JvmField
    var subscriptionChecker: Provider<*> = DoubleCheck.provider(DependencyFactory(this, 43))

    @JvmField
    var subscriptionCheckWorker: Provider<*> = DoubleCheck.provider(DependencyFactory(this, 42))

    @JvmField
    var subscriptionRegisterWorker: Provider<*> = DoubleCheck.provider(DependencyFactory(this, 44))

    @JvmField
    var supportDao: Provider<*> = DoubleCheck.provider(DependencyFactory(this, 48))

    @JvmField
    var supportProvider: Provider<*> = DoubleCheck.provider(DependencyFactory(this, 47))

    @JvmField
    var updateManager: Provider<*> = DoubleCheck.provider(DependencyFactory(this, 46))

    @JvmField
    var updateSyncWorker: Provider<*> = DoubleCheck.provider(DependencyFactory(this, 45))

    @JvmField
    var ordersDao: Provider<*> = DoubleCheck.provider(DependencyFactory(this, 49))

    @JvmField
    var analyticsDatabase: Provider<*> = DoubleCheck.provider(DependencyFactory(this, 51))

    @JvmField
    var analyticsDao: Provider<*> = DoubleCheck.provider(DependencyFactory(this, 50))

    @JvmField
    var billingManager: Provider<*> = DoubleCheck.provider(DependencyFactory(this, 52))

    @JvmField
    var countryApi: Provider<*> = DoubleCheck.provider(DependencyFactory(this, 53))

    @JvmField
    var socketHandler: Provider<*> = DoubleCheck.provider(DependencyFactory(this, 54))

    @JvmField
    var discountController: Provider<*> = DoubleCheck.provider(DependencyFactory(this, 55))

    @JvmField
    var subscriptionManager: Provider<*> = DoubleCheck.provider(DependencyFactory(this, 56))

    @JvmField
    var adLoader: Provider<*> = DoubleCheck.provider(DependencyFactory(this, 57))

    @JvmField
    var crossPromoManager: Provider<*> = DoubleCheck.provider(DependencyFactory(this, 58))

    @JvmField
    var quizController: Provider<*> = DoubleCheck.provider(DependencyFactory(this, 59))

    @JvmField
    var gptHttpClient: Provider<*> = DoubleCheck.provider(DependencyFactory(this, 62))

    @JvmField
    var gptApi: Provider<*> = DoubleCheck.provider(DependencyFactory(this, 61))

    @JvmField
    var chatGptMessageDao: Provider<*> = DoubleCheck.provider(DependencyFactory(this, 63))

    @JvmField
    var chatRepository: Provider<*> = DoubleCheck.provider(DependencyFactory(this, 60))

    @JvmField
    var tutorialStepper: Provider<*> = DoubleCheck.provider(DependencyFactory(this, 64))

    @JvmField
    var settingsBinding: Provider<*> = DoubleCheck.provider(DependencyFactory(this, 65))

    override fun getDisableFragmentGetContextFix(): Set<Boolean> {
        // The result is always empty: no module turns the fix off.
        return emptySet()
    }

    /**
     * Builds a fresh CountryRepository on each call, unlike the memoized fields. Its API client
     * and database come from the countryApi and appDatabase providers, so all repositories share
     * those. Either cast throws ClassCastException if its provider yields a different type.
     */
    fun countryRepository(): CountryRepository {
        val api = countryApi.get() as CountryApi
        val database = this.appDatabase.get() as AppDatabase
        val countryDao = database.getCountryDao()
        // Throws NullPointerException when the database returns no country DAO, so the failure
        // shows up here instead of later inside CountryRepository.
        Preconditions.checkNotNullFromProvides(countryDao)
        return CountryRepository(api, countryDao)
    }

    companion object {
        @JvmStatic
        fun clipboardManager(component: AppComponent): ClipboardManager {
            // Uses the context held by appModule, not one passed in by the caller.
            val appContext = component.appModule.context
            Preconditions.checkNotNullFromProvides(appContext)
            // The string is the platform's clipboard service name. A new lookup happens on every
            // call, since this factory keeps no cached manager.
            val manager = appContext.getSystemService("clipboard") as ClipboardManager
            Preconditions.checkNotNullFromProvides(manager)
            return manager
        }

        /**
         * Static, so callers pass the component explicitly. Each call builds a new
         * ConfigInitializer from four memoized providers, so separate initializers share the same
         * API, store, push repository and asset loader.
         */
        @JvmStatic
        fun configInitializer(component: AppComponent): ConfigInitializer {
            return ConfigInitializer(
                component.configApi.get() as ConfigApi,
                component.settingsStore.get() as AppConfigStore,
                component.pushSettings.get() as PushConfigRepository,
                component.assetLoader.get() as AssetLoader)
        }
    }

}
