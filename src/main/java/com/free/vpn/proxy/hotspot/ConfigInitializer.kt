package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.config.AppConfig
import com.free.vpn.proxy.hotspot.data.model.config.BillingConfig
import com.free.vpn.proxy.hotspot.data.model.config.FaqConfig
import com.free.vpn.proxy.hotspot.data.model.config.GptConfig
import com.free.vpn.proxy.hotspot.data.model.config.PersonalServersScreenConfig
import com.free.vpn.proxy.hotspot.data.model.config.ServersCascadeConfig
import com.free.vpn.proxy.hotspot.data.model.config.SpinWheelConfig
import com.free.vpn.proxy.hotspot.data.model.config.TutorialConfig
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.free.vpn.proxy.hotspot.data.model.config.PushNotificationsConfig
import com.free.vpn.proxy.hotspot.data.remote.api.conf.ConfigApi
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class ConfigInitializer (
    val configApi: ConfigApi,
    internal val settingsStore: AppConfigStore,
    internal val pushSettings: PushConfigRepository,
    private val assetLoader: AssetLoader
): ConfigLoader {
    /**
     * Own Job on the IO dispatcher, so this background work is not tied to any caller's lifecycle.
     */
    val scope = CoroutineScope(Dispatchers.IO + Job())

    // Starts loading the configuration in the background as soon as the instance is created.
    init {
        // Loading starts when the instance is constructed. Its Result is discarded, so failures
        // are never reported from here.
        scope.launch {
            loadConfig()
        }
    }

    private suspend fun loadConfig(): Result<*> = withContext(Dispatchers.IO) {
        runCatching {
            // getOrThrow rethrows inside runCatching, so a failed config fetch skips fetchSettings
            // and becomes the overall failure.
            fetchConfig().getOrThrow()
            fetchSettings().getOrThrow()
        }
    }

    // Each config is asked of the API urls in turn; the first 2xx answer is parsed into its class.
    private suspend fun <T> fetchFromApiUrls(type: Class<T>, call: suspend (String) -> ApiResponse<JsonObject>): Result<T?> {
        val urls = ConfigStore.getApiUrls()
        return DimensionUtils.retryTimes(urls.size) { i -> runCatching { call(urls[i]).parse(type) } }
    }

    private fun marketName() = if (ConfigStore.isTestMode()) "test" else "seo"

    internal suspend fun fetchConfig() = withContext(Dispatchers.IO) {
        fetchFromApiUrls(FaqConfig::class.java) { FaqConfigFetcher(this@ConfigInitializer, it, ConfigStore.getLocale().langCode).fetch() }
    }

    internal suspend fun fetchSettings() = withContext(Dispatchers.IO) {
        @Suppress("UNCHECKED_CAST")
        fetchFromApiUrls(SpinWheelConfig::class.java) { SpinWheelConfigFetcher(this@ConfigInitializer, it, marketName()).fetch() as ApiResponse<JsonObject> }
    }

    internal suspend fun fetchPushSettings() = withContext(Dispatchers.IO) {
        fetchFromApiUrls(TutorialConfig::class.java) { TutorialConfigCoroutine(this@ConfigInitializer, it, ConfigStore.getLocale().langCode).invoke() }
    }

    override suspend fun fetchAssets() = withContext(Dispatchers.IO) {
        BillingConfigFetcher(this@ConfigInitializer).fetch()
    }

    override suspend fun fetchLocation() = withContext(Dispatchers.IO) {
        fetchFromApiUrls(ServersCascadeConfig::class.java) { FetchServerConfigSuspend(this@ConfigInitializer, it)() }
    }

    override suspend fun fetchAccount() = withContext(Dispatchers.IO) {
        FetchSeoDataSuspend(this@ConfigInitializer)()
    }

    override suspend fun fetchServers() = withContext(Dispatchers.IO) {
        val urls = ConfigStore.getApiUrls()
        val startTime = AtomicLong(System.currentTimeMillis())
        DimensionUtils.retryTimes(urls.size) { i -> fetchAppConfigForHost(i, urls, this@ConfigInitializer, marketName(), startTime) }
    }

    override suspend fun fetchNotifications() = withContext(Dispatchers.IO) {
        fetchFromApiUrls(PersonalServersScreenConfig::class.java) { FetchPersonalServersConfig(this@ConfigInitializer, it, marketName())() }
    }

    override suspend fun fetchAppUpdate() = withContext(Dispatchers.IO) {
        // As syncPushConfig asks it: the "pushConf" (test: "testPushConf") config of the market.
        val dir = if (ConfigStore.isTestMode()) "testPushConf" else "pushConf"
        fetchFromApiUrls(PushNotificationsConfig::class.java) { PushNotificationsConfigAction(this@ConfigInitializer, it, dir, marketName())() }
    }

    override suspend fun fetchFeatureFlags() = withContext(Dispatchers.IO) {
        SubscriptionConfigLoader(this@ConfigInitializer).load()
    }

    // The calls the joined fetchers make: the app config (fetchAppConfigForHost) and the
    // subscription-screen config (SubscriptionConfigLoader, logged by fetchAppConfig) of one API url.
    internal suspend fun requestAppConfig(host: String, region: String): ApiResponse<AppConfig> =
        configApi.appConfig(host.toBaseUrl() concatTwo CONFIG_PATH, region).also { if (!it.isSuccessful || it.body() == null) throw HttpException(it) }

    internal suspend fun getAppConfig(baseUrl: String, limitDate: Long, type: String) =
        fetchAppConfig(this, listOf(baseUrl), 0, type, AtomicLong(limitDate))
}

const val CONFIG_PATH = "rest/applicationConfigs/config"

/** A config answer as its class: null for an empty 2xx body; any other status throws, so the next API url is tried. */
fun <T> ApiResponse<JsonObject>.parse(type: Class<T>): T? =
    if (isSuccessful) body()?.let { Gson().fromJson(it, type) } else throw HttpException(this)

/** The subscription-screen config call of fetchAppConfig (appId: "test" or "seo"). */
suspend fun appConfigCall(repository: ConfigInitializer, baseUrl: String, appId: String): ApiResponse<JsonObject> =
    repository.configApi.subscriptionScreenConfig(baseUrl.toBaseUrl() concatTwo CONFIG_PATH, appId).also { if (!it.isSuccessful) throw HttpException(it) }

/** FetchSeoDataSuspend's attempt: the GPT config of the market's [configVersion] from one of [serverHosts]. */
@Suppress("UNUSED_PARAMETER")
fun fetchSeoBlock(serverHosts: List<String>, container: ConfigInitializer, configVersion: String, fetchStartTime: AtomicLong): suspend (Int) -> Result<GptConfig?> = { i ->
    runCatching { container.configApi.gptConfig(serverHosts[i].toBaseUrl() concatTwo CONFIG_PATH, configVersion).parse(GptConfig::class.java) }
}

/** BillingConfigFetcher's attempt: the billing config ([processings] of [marketName]) from one of [baseUrls]. */
@Suppress("UNUSED_PARAMETER")
fun BillingConfigRequest(baseUrls: List<String>, repository: ConfigInitializer, processings: String, marketName: String, timestamp: Long, completion: Continuation<*>?): suspend (Int) -> Result<AttemptResult> = { i ->
    runCatching { AttemptResult(checkNotNull(repository.fetchBillingConfig(baseUrls[i], processings, marketName).parse(BillingConfig::class.java))) }
}

class AttemptResult(val value: Any?)
