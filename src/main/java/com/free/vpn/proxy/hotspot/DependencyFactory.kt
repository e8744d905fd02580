/*
 * Builds one application object per call, chosen by providerIndex, wiring it from the other
 * providers held on AppComponent. Each branch pulls what it needs by calling get() on a component
 * field and casting the result, then passes those objects to a constructor, a Room builder or a
 * Retrofit builder. Every read of appModule.context and most built results go through
 * CoroutineUtils.ensureNotNull before use. Whether callers share one instance depends on how
 * AppComponent wraps each provider, because get() itself rebuilds on every call. An index outside
 * 0..65 ends in an AssertionError.
 */
package com.free.vpn.proxy.hotspot

import android.content.Context
import android.content.res.AssetManager
import android.os.PowerManager
import androidx.room.Room
import com.free.vpn.proxy.hotspot.data.remote.ChatGPTRepository
import com.free.vpn.proxy.hotspot.data.remote.RemoteRepository
import com.free.vpn.proxy.hotspot.data.remote.ServersRepository
import com.free.vpn.proxy.hotspot.data.remote.api.conf.ConfigApi
import com.free.vpn.proxy.hotspot.data.remote.api.conf.ServersApi
import com.free.vpn.proxy.hotspot.data.remote.api.country.CountryApi
import com.free.vpn.proxy.hotspot.data.remote.api.gpt.GptApi
import com.free.vpn.proxy.hotspot.data.remote.intrcept.ConfigIpHeadersInterceptor
import com.free.vpn.proxy.hotspot.data.remote.intrcept.ServersCryptInterceptor
import com.free.vpn.proxy.hotspot.data.storage.RoomPreferenceDataStore
import com.free.vpn.proxy.hotspot.di.MainDatabaseCallback
import com.free.vpn.proxy.hotspot.domain.storage.database.AnalyticsDatabase
import com.free.vpn.proxy.hotspot.domain.storage.database.AppDatabase
import com.free.vpn.proxy.hotspot.domain.storage.database.SettingsDatabase
import java.util.Objects
import java.util.concurrent.TimeUnit
import kotlin.ranges.IntRange
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import dagger.internal.Provider

// Provider that creates the dependency selected by providerIndex.
class DependencyFactory(val component: AppComponent, val providerIndex: Int) : Provider<Any?> {
    /**
     * The index-to-object mapping in this when is the only link between an index and what it
     * builds, so moving a branch to another number changes what every holder of that index
     * receives.
     */
    override fun get(): Any? {
        // Shadows the property with a local; every branch below reads its dependencies through it.
        val component = component
        return when (providerIndex) {
            0 -> {
                // This branch and 9, 17, 29, 31, 32, 34, 42, 44 and 45 pass this provider itself
                // instead of resolved objects, which gives the built factory access to component
                // through it.
                BinomInstallPostbackWorkerFactory(this)
            }

            1 -> {
                val context2 = component.appModule.context
                // The context goes through CoroutineUtils.ensureNotNull before it reaches any
                // constructor, and the same check follows each later context read and each Room or
                // Retrofit build.
                CoroutineUtils.ensureNotNull(context2)
                AppSettingsEditor(context2)
            }

            2 -> {
                val context3 = component.appModule.context
                CoroutineUtils.ensureNotNull(context3)
                // The cast is not checked at compile time, so a provider that returns some other
                // type fails here with ClassCastException rather than inside RemoteRepository.
                val settingsStore = component.settingsStore.get() as SettingsStore
                RemoteRepository(context3, settingsStore)
            }

            3 -> {
                val context4 = component.appModule.context
                CoroutineUtils.ensureNotNull(context4)
                val roomPreferenceDataStore = component.dataStore.get() as RoomPreferenceDataStore
                val migrationManager = component.migrationManager.get() as MigrationManager
                // SettingsStore is built from the preference store and the migration manager, and
                // both come from component providers rather than being built here.
                SettingsStore(context4, roomPreferenceDataStore, migrationManager)
            }

            4 -> {
                val settingsCypher = component.settingsCypher.get() as MessageMarker
                // The key-value DAO provider is read as FileStore here, so whatever it returns
                // must implement FileStore or this cast throws.
                val prefsDao = component.keyValuePairDao.get() as FileStore
                RoomPreferenceDataStore(settingsCypher, prefsDao)
            }

            5 -> {
                val aesCipher = AesCipher.HEX_DIGITS
                // The key string and the integer flag go to AesCipher exactly as written; branches
                // 39 and 41 build further AesCipher instances with other strings and flag 0.
                AesCipher("MllyQlE5MzBobFJTdlI5bg", 1)
            }

            6 -> {
                val settingsDatabase = component.settingsDatabase.get() as SettingsDatabase
                // The DAO comes from the settings database resolved from component, so it reads
                // and writes whichever database file that provider opened.
                val keyValuePairDao = settingsDatabase.keyValuePairDao()
                CoroutineUtils.ensureNotNull(keyValuePairDao)
                keyValuePairDao
            }

            7 -> {
                val context7 = component.appModule.context
                CoroutineUtils.ensureNotNull(context7)
                // allowMainThreadQueries lets DAO calls run on the UI thread without Room
                // throwing, and fallbackToDestructiveMigration drops and recreates every table
                // whenever the schema version changes without a matching migration, losing the
                // stored preferences.
                val build = Room.databaseBuilder(
                    context7, SettingsDatabase::class.java, ".prefs_db"
                ).allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .setQueryExecutor(QueryExecutor(9))
                    .build()
                CoroutineUtils.ensureNotNull(build)
                build
            }

            8 -> {
                val context8 = component.appModule.context
                CoroutineUtils.ensureNotNull(context8)
                AppCoroutineProvider(context8)
            }

            9 -> {
                ScopedProviderFactoryB(this)
            }

            10 -> {
                val okHttpClient = component.configApiClient.get() as OkHttpClient
                val retrofitBuilder = Retrofit.Builder()
                // Retrofit rejects a base URL whose path does not end in "/", so the trailing
                // slash must stay.
                retrofitBuilder.baseUrl("https://backend.example/")
                // This check, followed by callFactory, matches what Retrofit's
                // client(okHttpClient) does, so a null client fails here with the message "client
                // == null".
                Objects.requireNonNull(okHttpClient, "client == null")
                retrofitBuilder.callFactory(okHttpClient)
                val converterFactory3 = GsonConverterFactory.create()
                retrofitBuilder.addConverterFactory(converterFactory3)
                // No call adapter is added, so ConfigApi methods are limited to Retrofit's
                // built-in return types, unlike the servers API in branch 37.
                val retrofit = retrofitBuilder.build()
                val configApi = retrofit.create(ConfigApi::class.java)
                CoroutineUtils.ensureNotNull(configApi)
                configApi
            }

            11 -> {
                val loggingInterceptor3 = component.loggingInterceptor.get() as Interceptor
                val configIpHeadersInterceptor = component.ipHeadersInterceptor.get() as ConfigIpHeadersInterceptor
                // Only the connect timeout is raised to 30 s, so read, write and call timeouts
                // keep OkHttp's defaults. Interceptors run in the order added, so the logger sees
                // each request before ConfigIpHeadersInterceptor handles it, and any change that
                // interceptor makes is missing from the log.
                val build2 = OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(loggingInterceptor3)
                    .addInterceptor(configIpHeadersInterceptor)
                    .build()
                CoroutineUtils.ensureNotNull(build2)
                build2
            }

            12 -> {
                val httpLoggingInterceptor = HttpLoggingInterceptor()
                // With Level.NONE the interceptor passes requests through and writes nothing; any
                // client built with this instance logs nothing until the level is raised.
                httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE)
                httpLoggingInterceptor
            }

            13 -> {
                ConfigIpHeadersInterceptor()
            }

            14 -> {
                val roomPreferenceDataStore2 = component.dataStore.get() as RoomPreferenceDataStore
                PushSettings(roomPreferenceDataStore2)
            }

            15 -> {
                val assetManager = component.assetManager.get() as AssetManager
                AssetJsonLoader(assetManager)
            }

            16 -> {
                val context12 = component.appModule.context
                CoroutineUtils.ensureNotNull(context12)
                // The AssetManager is read from the application context, and branch 15 wraps
                // whatever AssetManager the component provides in an AssetJsonLoader.
                val assets = context12.assets
                CoroutineUtils.ensureNotNull(assets)
                assets
            }

            17 -> {
                ScopedProviderFactoryD(this)
            }

            18 -> {
                val context13 = component.appModule.context
                CoroutineUtils.ensureNotNull(context13)
                val pushSettings3 = component.pushSettings.get() as PushSettings
                val appSettings2 = component.appSettings.get() as AppSettings
                val trialController2 = component.trialController.get() as TrialStateManager
                // The eligibility checker gets push settings, app settings and the trial state
                // manager, all resolved from component on each call.
                PushMessageEligibilityChecker(context13, pushSettings3, appSettings2, trialController2)
            }

            19 -> {
                val settingsStore2 = component.settingsStore.get() as SettingsStore
                val appSettings3 = component.appSettings.get() as AppSettings
                val pushSettings4 = component.pushSettings.get() as PushSettings
                val vpnConnectionProvider2 = component.vpnConnectionProvider.get() as VpnConnectionProvider
                // The trial view model depends on the VPN connection provider, so building it also
                // resolves vpnConnectionProvider and everything that provider needs.
                TrialViewModel(settingsStore2, appSettings3, pushSettings4, vpnConnectionProvider2)
            }

            20 -> {
                val context15 = component.appModule.context
                CoroutineUtils.ensureNotNull(context15)
                val appSettings4 = component.appSettings.get() as AppSettings
                val settingsStore3 = component.settingsStore.get() as SettingsStore
                val networkStatusWatcher2 = component.networkStatusWatcher.get() as NetworkStatusWatcher
                val tlsProbeProvider2 = component.tlsProbeProvider.get() as TlsProbeProvider
                val cascadeController2 = component.cascadeController.get() as CascadeController
                val permissionDelegate2 = component.permissionDelegate.get() as PermissionDelegate
                // Reads the context a second time only to obtain the system service; it is the
                // same appModule.context used as the first argument.
                val context16 = component.appModule.context
                CoroutineUtils.ensureNotNull(context16)
                // "power" is the value of Context.POWER_SERVICE.
                val systemService = context16.getSystemService("power")
                // A cast to the non-null type PowerManager, so a null returned by getSystemService
                // throws at this line.
                val powerManager2 = systemService as PowerManager
                CoroutineUtils.ensureNotNull(powerManager2)
                // Arguments are positional, so their order must match the VpnConnectionProvider
                // constructor.
                VpnConnectionProvider(
                    context15,
                    appSettings4,
                    settingsStore3,
                    networkStatusWatcher2,
                    tlsProbeProvider2,
                    cascadeController2,
                    permissionDelegate2,
                    powerManager2
                )
            }

            21 -> {
                val context17 = component.appModule.context
                CoroutineUtils.ensureNotNull(context17)
                // The monitor gets the scope from component.appScope, so coroutines it launches
                // live as long as that scope does.
                val coroutineScope = component.appScope.get() as CoroutineScope
                NetworkStateMonitor(context17, coroutineScope)
            }

            22 -> {
                // SupervisorJob keeps one failed child from cancelling the scope or its siblings,
                // and Dispatchers.Main runs children on the main thread unless they switch
                // dispatcher. Nothing here cancels this scope.
                val coroutineScope2 = CoroutineScope(SupervisorJob().plus(Dispatchers.Main))
                CoroutineUtils.ensureNotNull(coroutineScope2)
                coroutineScope2
            }

            23 -> {
                val settingsStore4 = component.settingsStore.get() as SettingsStore
                // The TLS client is given only the settings store.
                TlsHttpClient(settingsStore4)
            }

            24 -> {
                val context19 = component.appModule.context
                CoroutineUtils.ensureNotNull(context19)
                val settingsStore5 = component.settingsStore.get() as SettingsStore
                val appSettings5 = component.appSettings.get() as AppSettings
                // The servers DAO provider is read as TagInterface, so its result must implement
                // that interface.
                val tagInterface = component.serversDao.get() as TagInterface
                val coroutineScope3 = component.appScope.get() as CoroutineScope
                // The connection manager shares the app scope with branches 21 and 27, since all
                // three call component.appScope.get().
                ConnectionManager(context19, settingsStore5, appSettings5, tagInterface, coroutineScope3)
            }

            25 -> {
                val appDatabase = component.appDatabase.get() as AppDatabase
                // The DAO comes from whichever AppDatabase component.appDatabase returns; branches
                // 48, 49 and 63 take their DAOs the same way.
                val serversDaoV2 = appDatabase.getServersDaoV2()
                CoroutineUtils.ensureNotNull(serversDaoV2)
                serversDaoV2
            }

            26 -> {
                val context21 = component.appModule.context
                CoroutineUtils.ensureNotNull(context21)
                // allowMainThreadQueries lets DAO calls on this database run on the UI thread
                // without Room's main-thread check throwing.
                val builder = Room.databaseBuilder(context21, AppDatabase::class.java, "adnap_bd")
                    .allowMainThreadQueries()
                // IntRange(1, 20) is inclusive and covers 20 versions, 1 through 20; they are
                // turned into an IntArray so they can be spread into the vararg.
                val spreadToArray = CollectionUtils2.toIntArray(
                    CollectionUtils2.toList(IntRange(1, 20))
                )
                // Upgrading from any version 1..20 drops and recreates all tables instead of
                // migrating. For example, a device at version 5 loses its stored data, while a
                // device at a later version runs the fourteen migrations below. Room's build()
                // throws if any added migration starts or ends at a version in that destructive
                // list, so new migrations must stay above 20.
                val build3 = builder.fallbackToDestructiveMigrationFrom(*spreadToArray)
                    .addMigrations(
                        DatabaseMigrations.first,
                        DatabaseMigrations.second,
                        DatabaseMigrations.third,
                        DatabaseMigrations.fourth,
                        DatabaseMigrations.fifth,
                        DatabaseMigrations.sixth,
                        DatabaseMigrations.seventh,
                        DatabaseMigrations.eighth,
                        DatabaseMigrations.ninth,
                        DatabaseMigrations.tenth,
                        DatabaseMigrations.eleventh,
                        DatabaseMigrations.twelfth,
                        DatabaseMigrations.thirteenth,
                        DatabaseMigrations.fourteenth
                    )
                    .addCallback(MainDatabaseCallback())
                    .build()
                CoroutineUtils.ensureNotNull(build3)
                build3
            }

            27 -> {
                val coroutineScope4 = component.appScope.get() as CoroutineScope
                // The holder wraps the shared app scope and does not create a new one.
                UiScopeHolder(coroutineScope4)
            }

            28 -> {
                val context23 = component.appModule.context
                CoroutineUtils.ensureNotNull(context23)
                val appSettings6 = component.appSettings.get() as AppSettings
                NotificationChannelsSetup(context23, appSettings6)
            }

            29 -> {
                ScopedProviderFactoryE(this)
            }

            30 -> {
                val context24 = component.appModule.context
                CoroutineUtils.ensureNotNull(context24)
                val paymentApi3 = component.paymentApi.get() as PaymentApi
                val settingsStore6 = component.settingsStore.get() as SettingsStore
                val appSettings7 = component.appSettings.get() as AppSettings
                // The arguments to ProcessingManagerImpl are in the order context, payment API,
                // app settings, settings store, which differs from the order in which they are
                // resolved above.
                ProcessingManagerImpl(context24, paymentApi3, appSettings7, settingsStore6)
            }

            31 -> {
                ScopedProviderFactoryF(this)
            }

            32 -> {
                ScopedProviderFactoryG(this)
            }

            33 -> {
                val configApi2 = component.configApi.get() as ConfigApi
                val settingsStore7 = component.settingsStore.get() as SettingsStore
                val pushSettings5 = component.pushSettings.get() as PushSettings
                val assetLoader2 = component.assetLoader.get() as AssetLoader
                // Config loading combines the network API from branch 10's type with local
                // settings and the asset loader.
                ConfigInitializer(configApi2, settingsStore7, pushSettings5, assetLoader2)
            }

            34 -> {
                ServersSyncWorkerFactory(this)
            }

            35 -> {
                val remoteServerSource2 = component.remoteServerSource.get() as RemoteServerSource
                val localServerRepository2 = component.localServerRepository.get() as LocalServerRepository
                val assetLoader3 = component.assetLoader.get() as AssetLoader
                val appSettings8 = component.appSettings.get() as AppSettings
                val cypher3 = component.cypher.get() as MessageMarker
                // The server repository combines remote and local server sources, assets and app
                // settings, and it receives component.cypher, the same cypher the
                // ServersCryptInterceptor in branch 38 uses.
                ServerRepository(
                    remoteServerSource2,
                    localServerRepository2,
                    assetLoader3,
                    appSettings8,
                    cypher3
                )
            }

            36 -> {
                val serversApi3 = component.serversApi.get() as ServersApi
                ServersRepository(serversApi3)
            }

            37 -> {
                val okHttpClient2 = component.configApiClient.get() as OkHttpClient
                val serversCryptInterceptor2 = component.serversCryptInterceptor.get() as ServersCryptInterceptor
                val retrofitBuilder2 = Retrofit.Builder()
                retrofitBuilder2.baseUrl("https://backend.example/")
                // newBuilder copies the shared client's settings and interceptors and appends
                // ServersCryptInterceptor last, so it runs closest to the network. The shared
                // client is not changed, and the copy shares its connection pool and dispatcher.
                val build4 = okHttpClient2.newBuilder().addInterceptor(serversCryptInterceptor2).build()
                retrofitBuilder2.client(build4)
                val converterFactory4 = GsonConverterFactory.create()
                retrofitBuilder2.addConverterFactory(converterFactory4)
                // The RxJava 2 adapter lets ServersApi methods return RxJava 2 types, which the
                // config API in branch 10 cannot do.
                val rxCallAdapterFactory = RxJava2CallAdapterFactory.create()
                retrofitBuilder2.addCallAdapterFactory(rxCallAdapterFactory)
                val retrofit2 = retrofitBuilder2.build()
                val serversApi2 = retrofit2.create(ServersApi::class.java)
                CoroutineUtils.ensureNotNull(serversApi2)
                serversApi2
            }

            38 -> {
                val cypher4 = component.cypher.get() as MessageMarker
                // The interceptor and the server repository in branch 35 both read
                // component.cypher.
                ServersCryptInterceptor(cypher4)
            }

            39 -> {
                val aesCipher2 = AesCipher.HEX_DIGITS
                AesCipher("WHNYRUpGZ0F2UXM2ZVVTUw", 0)
            }

            40 -> {
                val tagInterface2 = component.serversDao.get() as TagInterface
                val appSettings9 = component.appSettings.get() as AppSettings
                val cypher5 = component.databaseCypher.get() as MessageMarker
                // This repository uses component.databaseCypher, a separate provider from
                // component.cypher and component.settingsCypher.
                EncryptedSettingsRepository(tagInterface2, appSettings9, cypher5)
            }

            41 -> {
                val aesCipher3 = AesCipher.HEX_DIGITS
                AesCipher("MzI1dWhlc3g4VUpuQnRiSA", 0)
            }

            42 -> {
                ScopedProviderFactoryI(this)
            }

            43 -> {
                val context27 = component.appModule.context
                CoroutineUtils.ensureNotNull(context27)
                val appSettings10 = component.appSettings.get() as AppSettings
                // The subscription checker is also a dependency of SocketRepository in branch 54.
                SubscriptionChecker(context27, appSettings10)
            }

            44 -> {
                SubscriptionRegisterWorkerFactory(this)
            }

            45 -> {
                ScopedProviderFactoryA(this)
            }

            46 -> {
                val context28 = component.appModule.context
                CoroutineUtils.ensureNotNull(context28)
                val paymentApi4 = component.paymentApi.get() as PaymentApi
                val supportProvider2 = component.supportProvider.get() as SupportProvider
                val settingsStore8 = component.settingsStore.get() as SettingsStore
                // The update manager combines the payment API, the support provider and the
                // settings store.
                UpdateManagerImpl(context28, paymentApi4, supportProvider2, settingsStore8)
            }

            47 -> {
                val context29 = component.appModule.context
                CoroutineUtils.ensureNotNull(context29)
                val appSettings11 = component.appSettings.get() as AppSettings
                val settingsStore9 = component.settingsStore.get() as SettingsStore
                val supportDao3 = component.supportDao.get() as SupportMessageDao
                // Support messages are stored through the DAO resolved from component.supportDao.
                ZendeskSupportManager(context29, appSettings11, settingsStore9, supportDao3)
            }

            48 -> {
                val appDatabase2 = component.appDatabase.get() as AppDatabase
                val supportMessageDao = appDatabase2.getSupportMessageDao()
                CoroutineUtils.ensureNotNull(supportMessageDao)
                supportMessageDao
            }

            49 -> {
                val appDatabase3 = component.appDatabase.get() as AppDatabase
                val orderDao = appDatabase3.getOrderDao()
                CoroutineUtils.ensureNotNull(orderDao)
                orderDao
            }

            50 -> {
                val analyticsDatabase2 = component.analyticsDatabase.get() as AnalyticsDatabase
                val analyticsDao = analyticsDatabase2.dao()
                CoroutineUtils.ensureNotNull(analyticsDao)
                analyticsDao
            }

            51 -> {
                val context31 = component.appModule.context
                CoroutineUtils.ensureNotNull(context31)
                // The analytics database allows main-thread queries and is destroyed and recreated
                // on any schema version change that has no migration. Unlike the settings
                // database, it keeps Room's default query executor.
                val build5 = Room.databaseBuilder(context31, AnalyticsDatabase::class.java, ".analytics_db")
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build()
                CoroutineUtils.ensureNotNull(build5)
                build5
            }

            52 -> {
                val companion3 = PlayBillingRepository.Companion
                val context32 = component.appModule.context
                CoroutineUtils.ensureNotNull(context32)
                val appSettings12 = component.appSettings.get() as AppSettings
                val settingsStore10 = component.settingsStore.get() as SettingsStore
                // The billing repository takes context, app settings and settings store.
                PlayBillingRepository(context32, appSettings12, settingsStore10)
            }

            53 -> {
                val retrofitBuilder3 = Retrofit.Builder()
                // This client does not take the shared logging interceptor or the configured
                // clients, so every call builds its own OkHttpClient with its own connection pool.
                retrofitBuilder3.baseUrl("https://restcountries.com/")
                val converterFactory6 = GsonConverterFactory.create()
                retrofitBuilder3.addConverterFactory(converterFactory6)
                // A HttpLoggingInterceptor created without setLevel stays at Level.NONE, so this
                // client logs nothing either.
                val build6 = OkHttpClient.Builder().addInterceptor(HttpLoggingInterceptor()).build()
                retrofitBuilder3.client(build6)
                val retrofit3 = retrofitBuilder3.build()
                val countryApi = retrofit3.create(CountryApi::class.java) as CountryApi
                CoroutineUtils.ensureNotNull(countryApi)
                countryApi
            }

            54 -> {
                val context34 = component.appModule.context
                CoroutineUtils.ensureNotNull(context34)
                val appSettings13 = component.appSettings.get() as AppSettings
                val subscriptionChecker2 = component.subscriptionChecker.get() as SubscriptionChecker
                // The socket repository gets the subscription checker from
                // component.subscriptionChecker.
                SocketRepository(context34, appSettings13, subscriptionChecker2)
            }

            55 -> {
                val settingsStore11 = component.settingsStore.get() as SettingsStore
                DiscountTimerManager(settingsStore11)
            }

            56 -> {
                val context36 = component.appModule.context
                CoroutineUtils.ensureNotNull(context36)
                val appSettings14 = component.appSettings.get() as AppSettings
                val settingsStore12 = component.settingsStore.get() as SettingsStore
                // The subscription manager takes context, app settings and settings store.
                SubscriptionManager(context36, appSettings14, settingsStore12)
            }

            57 -> {
                val context37 = component.appModule.context
                CoroutineUtils.ensureNotNull(context37)
                // The ad loader needs only the context.
                AdLoader(context37)
            }

            58 -> {
                val context38 = component.appModule.context
                CoroutineUtils.ensureNotNull(context38)
                val appSettings15 = component.appSettings.get() as AppSettings
                val settingsStore13 = component.settingsStore.get() as SettingsStore
                CrossPromoManager(context38, appSettings15, settingsStore13)
            }

            59 -> {
                val settingsStore14 = component.settingsStore.get() as SettingsStore
                QuizViewModel(settingsStore14)
            }

            60 -> {
                val gptApi2 = component.gptApi.get() as GptApi
                val chatGptMessageDao2 = component.chatGptMessageDao.get() as ChatGptMessageDao
                val settingsStore15 = component.settingsStore.get() as SettingsStore
                val appSettings16 = component.appSettings.get() as AppSettings
                // The repository combines the remote API from branch 61 with the message DAO from
                // branch 63 and both settings objects.
                ChatGPTRepository(gptApi2, chatGptMessageDao2, settingsStore15, appSettings16)
            }

            61 -> {
                val gptHttpClient2 = component.gptHttpClient.get() as OkHttpClient
                val retrofitBuilder4 = Retrofit.Builder()
                retrofitBuilder4.baseUrl("https://assistant.example/")
                // Same null check and callFactory pair as in branch 10, equal to calling client().
                Objects.requireNonNull(gptHttpClient2, "client == null")
                retrofitBuilder4.callFactory(gptHttpClient2)
                val converterFactory11 = GsonConverterFactory.create()
                retrofitBuilder4.addConverterFactory(converterFactory11)
                val retrofit4 = retrofitBuilder4.build()
                val gptApi3 = retrofit4.create(GptApi::class.java)
                CoroutineUtils.ensureNotNull(gptApi3)
                gptApi3
            }

            62 -> {
                val loggingInterceptor127 = component.loggingInterceptor.get() as Interceptor
                // Every timeout is 120 s. callTimeout bounds the whole call, including retries and
                // redirects, so a response that keeps trickling in with each read under 120 s is
                // still cut off once 120 s have passed in total.
                val build7 = OkHttpClient.Builder()
                    .connectTimeout(120, TimeUnit.SECONDS)
                    .writeTimeout(120, TimeUnit.SECONDS)
                    .readTimeout(120, TimeUnit.SECONDS)
                    .callTimeout(120, TimeUnit.SECONDS)
                    .addInterceptor(loggingInterceptor127)
                    .build()
                // The client adds the shared logging interceptor, so how much gets logged follows
                // that interceptor's level.
                CoroutineUtils.ensureNotNull(build7)
                build7
            }

            63 -> {
                val appDatabase4 = component.appDatabase.get() as AppDatabase
                val chatGptMessageDao3 = appDatabase4.getChatGptMessageDao()
                CoroutineUtils.ensureNotNull(chatGptMessageDao3)
                // Messages are stored in the same AppDatabase as the servers, support and order
                // DAOs.
                chatGptMessageDao3
            }

            64 -> {
                val settingsStore16 = component.settingsStore.get() as SettingsStore
                TutorialStepper(settingsStore16)
            }

            65 -> {
                val appSettings17 = component.appSettings.get() as AppSettings
                val settingsStore17 = component.settingsStore.get() as SettingsStore
                val chatGptMessageDao4 = component.chatGptMessageDao.get() as ChatGptMessageDao
                // The settings binding also gets the message DAO.
                SettingsBinding(appSettings17, settingsStore17, chatGptMessageDao4)
            }

            else -> {
                // The AssertionError message is the unhandled index as text. For example,
                // providerIndex 66 produces "66".
                throw AssertionError(providerIndex)
            }
        }
    }
}
