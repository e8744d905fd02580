package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.config.AppConfig
import com.free.vpn.proxy.hotspot.data.model.config.BillingConfig
import com.free.vpn.proxy.hotspot.data.model.config.FaqConfig
import com.free.vpn.proxy.hotspot.data.model.config.GptConfig
import com.free.vpn.proxy.hotspot.data.model.config.PersonalServersScreenConfig
import com.free.vpn.proxy.hotspot.data.model.config.ServersCascadeConfig
import com.free.vpn.proxy.hotspot.data.model.config.SpinWheelConfig
import com.free.vpn.proxy.hotspot.data.model.config.SubscriptionScreenConfig
import com.free.vpn.proxy.hotspot.data.model.config.TutorialConfig
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.free.vpn.proxy.hotspot.data.model.config.PushNotificationsConfig
import com.free.vpn.proxy.hotspot.data.remote.api.conf.ConfigApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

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

    // Each config is asked of the API urls in turn; the first answer is parsed into its class.
    private suspend fun <T> fetchFromApiUrls(type: Class<T>, call: suspend (String) -> ApiResponse<JsonObject>): Result<T?> {
        val urls = ConfigStore.getApiUrls()
        return DimensionUtils.retryTimes(urls.size) { i -> runCatching { call(urls[i]).body()?.let { Gson().fromJson(it, type) } } }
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
        runCatching<BillingConfig?> { null }
    }

    override suspend fun fetchLocation() = withContext(Dispatchers.IO) {
        fetchFromApiUrls(ServersCascadeConfig::class.java) { FetchServerConfigSuspend(this@ConfigInitializer, it)() }
    }

    override suspend fun fetchAccount() = withContext(Dispatchers.IO) {
        runCatching<GptConfig?> { null }
    }

    override suspend fun fetchServers() = withContext(Dispatchers.IO) {
        runCatching<AppConfig?> { null }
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
        runCatching<SubscriptionScreenConfig?> { null }
    }

}
