/*
 * Hilt application class that, only in the main process, hands startup to a TaskLambda, and holds
 * the startup routines that work can use: AppsFlyer setup, server and country sync coroutines, Rx
 * domain syncs, launch counting and metrics tracker setup. Hilt fills the lateinit fields during
 * super.onCreate(), so no routine here may run before that. The class also acts as the WorkManager
 * configuration provider, so workers are built by the Hilt worker factory.
 */
package com.free.vpn.proxy.hotspot.app

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Application
import android.os.Process
import android.text.TextUtils
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import com.appsflyer.AppsFlyerLib
import com.free.vpn.proxy.hotspot.AnalyticsDao
import com.free.vpn.proxy.hotspot.AppConfigStore
import com.free.vpn.proxy.hotspot.AppCoroutineScopes
import com.free.vpn.proxy.hotspot.AppCountryLoader
import com.free.vpn.proxy.hotspot.AppInitializer
import com.free.vpn.proxy.hotspot.AppInitializer2
import com.free.vpn.proxy.hotspot.AppLaunchCoroutine
import com.free.vpn.proxy.hotspot.AppSchedulers
import com.free.vpn.proxy.hotspot.AppSettings
import com.free.vpn.proxy.hotspot.AppSettingsImpl
import com.free.vpn.proxy.hotspot.AppUtils
import com.free.vpn.proxy.hotspot.AppsFlyerConversionHandler
import com.free.vpn.proxy.hotspot.ArrayUtils
import com.free.vpn.proxy.hotspot.BillingManager
import com.free.vpn.proxy.hotspot.ConfigLoader
import com.free.vpn.proxy.hotspot.ConfigStore
import com.free.vpn.proxy.hotspot.ConnectionProvider
import com.free.vpn.proxy.hotspot.data.remote.country.CountryRepository
import io.reactivex.plugins.RxJavaPlugins
import com.free.vpn.proxy.hotspot.DefaultAppInitializer
import com.free.vpn.proxy.hotspot.IntentUtils
import com.free.vpn.proxy.hotspot.ListUtils
import com.free.vpn.proxy.hotspot.OrderDao
import com.free.vpn.proxy.hotspot.BuildConfig
import com.free.vpn.proxy.hotspot.SandboxChecker
import com.free.vpn.proxy.hotspot.SchedulerHolder
import com.free.vpn.proxy.hotspot.ServerSyncCoroutine
import com.free.vpn.proxy.hotspot.ServersSyncInteractor
import com.free.vpn.proxy.hotspot.SocketRepository
import com.free.vpn.proxy.hotspot.StringListTypeToken
import com.free.vpn.proxy.hotspot.StringUtils
import com.free.vpn.proxy.hotspot.SupportProvider
import com.free.vpn.proxy.hotspot.TaskLambda
import com.free.vpn.proxy.hotspot.TimberInitializer
import com.free.vpn.proxy.hotspot.data.model.analytics.RetentionEvent
import com.free.vpn.proxy.hotspot.data.remote.RemoteRepository
import com.google.gson.Gson
import com.ig.analytics.sdk.Tracker
import dagger.hilt.android.HiltAndroidApp
import io.reactivex.functions.Consumer
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

@SuppressLint("CheckResult")
@HiltAndroidApp
open class PandaApp : Hilt_PandaApp(), Configuration.Provider {
    @Inject
    lateinit var remoteRepository: RemoteRepository

    @Inject
    lateinit var serversSyncInteractor: ServersSyncInteractor

    @Inject
    lateinit var billingManager: BillingManager

    @Inject
    lateinit var settingsStore: AppConfigStore
    val initializers = ArrayUtils.arrayListOf(
        TimberInitializer(),
        AppInitializer(),
        AppInitializer2(),
        DefaultAppInitializer()
    )
    /**
     * Holds a reference to this app and is passed to AppsFlyer init to receive conversion
     * callbacks.
     */
    private val conversionListener = AppsFlyerConversionHandler(this)

    @Inject
    lateinit var configLoader: ConfigLoader

    @Inject
    lateinit var countryRepository: CountryRepository

    @Inject
    lateinit var ordersDao: OrderDao

    @Inject
    lateinit var connectionProvider: ConnectionProvider

    @Inject
    lateinit var analyticsDao: AnalyticsDao

    /**
     * dagger.Lazy defers creating the SocketRepository until get() is first called.
     */
    @Inject
    lateinit var socketHandler: dagger.Lazy<SocketRepository>

    @Inject
    lateinit var sandboxIPCheckUseCase: SandboxChecker

    @Inject
    lateinit var appSettingRepository: AppSettings

    @Inject
    lateinit var supportProvider: SupportProvider

    @Inject
    lateinit var workerFactory: HiltWorkerFactory
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the scope or its sibling
     * jobs, such as other server syncs.
     */
    private val appScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    override fun onCreate() {
        // Must come first: Hilt injects the lateinit fields here, and any later step that reads
        // them would throw if they were not set.
        super.onCreate()
        // RxJava sends undeliverable errors to this handler; the empty consumer drops them instead
        // of passing them to the thread's uncaught exception handler.
        RxJavaPlugins.setErrorHandler(Consumer { })
        val initAsync = TaskLambda(this, 2)
        // Run the startup work only in the main application process
        val currentPid = Process.myPid()
        // "activity" is the ActivityManager system service name; the list covers this app's
        // running processes.
        val processList = (getSystemService("activity") as ActivityManager).runningAppProcesses
        val currentProcess = processList.firstOrNull { it.pid == currentPid }
        // Secondary processes have a different process name, and an unmatched pid gives null; in
        // both cases the startup task is skipped.
        if (currentProcess?.processName == packageName) initAsync.invoke()
    }

    /**
     * Does nothing unless the build flag is on; the setters run before init and start so the SDK
     * starts with that configuration.
     */
    fun initAppsflyer(app: Application) {
        if (BuildConfig.AF_ENABLED) {
            AppsFlyerLib.getInstance().setOutOfStore("default")
            AppsFlyerLib.getInstance().setAppId("YOUR_APPSFLYER_APP_ID")
            AppsFlyerLib.getInstance().setDebugLog(true)
            AppsFlyerLib.getInstance()
            AppsFlyerLib.getInstance().setCollectAndroidID(true)
            AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", conversionListener, app)
            AppsFlyerLib.getInstance().start(app)
        }
    }

    /**
     * Runs on the IO-backed appScope and returns the Job so a caller can join or cancel the sync.
     */
    fun syncServers(): Job {
        return appScope.launch {
            ServerSyncCoroutine(this@PandaApp)
        }
    }

    /**
     * Fire-and-forget: the Job is not returned, so callers cannot await or cancel the prefetch.
     */
    fun prefetchCountriesIfNeeded() {
        AppCoroutineScopes.scope.launch {
            AppCountryLoader(this@PandaApp)
        }
    }

    /**
     * retry(2) allows up to three subscriptions in total; both callbacks are empty, so success and
     * the final error are both ignored.
     */
    fun syncMetricApiDomains() {
        remoteRepository.syncMetricApiDomains()
            .retry(2)
            .subscribeOn(AppSchedulers.io)
            .observeOn(SchedulerHolder.getMainScheduler())
            .subscribe(
                { },
                { }
            )
    }

    /**
     * Same pattern as the metric domain sync: three attempts at most, result and error discarded.
     */
    fun syncConfigDomains() {
        remoteRepository.syncAlternativeDomains()
            .retry(2)
            .subscribeOn(AppSchedulers.io)
            .observeOn(SchedulerHolder.getMainScheduler())
            .subscribe(
                { },
                { }
            )
    }

    /**
     * Same retry and scheduling pattern, applied to the account API domains.
     */
    fun syncAccountApiDomains() {
        remoteRepository.syncAccountApiDomains()
            .retry(2)
            .subscribeOn(AppSchedulers.io)
            .observeOn(SchedulerHolder.getMainScheduler())
            .subscribe(
                { },
                { }
            )
    }

    /**
     * The counter is read before it is incremented: a stored 4 is written back as 5, but the
     * retention event reports 4.
     */
    fun onApplicationLaunch() {
        val settings = appSettingRepository as AppSettingsImpl
        val launchCount = settings.getLong("app_init_counter")
        settings.putLong(launchCount + 1, "app_init_counter")
        val editor = (appSettingRepository as AppSettingsImpl).prefs.edit()
        // Resets the per-session counter to 0 on every launch; apply() writes asynchronously.
        editor.putInt("iperf_run_per_session_counter", 0)
        editor.apply()
        AppCoroutineScopes.scope.launch {
            AppLaunchCoroutine(this@PandaApp)
        }
        val clickId = (appSettingRepository as AppSettingsImpl).getClickId()
        val isLoggedIn = (appSettingRepository as AppSettingsImpl).isLoggedIn()
        Tracker.track(RetentionEvent(launchCount, clickId.orEmpty(), isLoggedIn))
    }

    /**
     * WorkManager reads this when it initializes on demand, so workers get their dependencies
     * through the Hilt factory.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()

    fun initMetricsWithoutExceptionHandler() {
        // The current default handler is saved so it can be put back after Tracker setup, which
        // replaces any handler installed in between.
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // Falls back to ConfigStore.hostsList when no JSON list is stored or when parsing throws.
        var domains: MutableList<String?> = ConfigStore.hostsList
        try {
            val type = StringListTypeToken().type
            val json = ConfigStore.prefs.getString("metric_api_url", null)
            val stored: MutableList<String?>? = if (json != null) Gson().fromJson(json, type) else null
            if (stored != null) domains = stored
        } catch (e: Exception) {
            // keep the default hosts
        }
        Tracker.init(this, ListUtils.toMutableList(domains), false)
        val settings = appSettingRepository as AppSettingsImpl
        // A blank cohort is replaced by "default" and saved, so later launches read the same
        // value.
        var cohort = settings.getString("user_test_cohort")
        if (StringUtils.isNullOrBlank(cohort)) {
            cohort = "default"
            settings.putString("user_test_cohort", "default")
        }
        Tracker.provideCohort(cohort)
        val params = mutableMapOf<String, String>()
        // Blank emails are dropped; an all-digit value such as "5551234" is sent under "phone"
        // instead of "email".
        val email = (appSettingRepository as AppSettingsImpl).getEmail().takeUnless { StringUtils.isNullOrBlank(it) }
        if (email != null) {
            params[if (TextUtils.isDigitsOnly(email)) "phone" else "email"] = email
        }
        // A new random session id is created each time this method runs.
        params["sessionId"] = UUID.randomUUID().toString()
        params["apkSha1"] = AppUtils.encode(IntentUtils.signatureDigest("SHA1"))
        params["apkMd5"] = AppUtils.encode(IntentUtils.signatureDigest("MD5"))
        params["keyHsh"] = AppUtils.encode(IntentUtils.keyHash())
        // A null result from isTv is sent as "false".
        params["isTV"] = AppUtils.orDefault(AppUtils.isTv(this), false).toString()
        params["isDebug"] = "false"
        Tracker.applyMetricParams(params)
        // Restores the saved handler both as the global default and on the calling thread.
        Thread.setDefaultUncaughtExceptionHandler(handler)
        Thread.currentThread().uncaughtExceptionHandler = handler
    }
}
