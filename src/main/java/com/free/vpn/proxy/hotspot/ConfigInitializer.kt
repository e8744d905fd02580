package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.config.BillingConfig
import com.free.vpn.proxy.hotspot.data.model.config.PushNotificationsConfig
import com.free.vpn.proxy.hotspot.data.remote.api.conf.ConfigApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ConfigInitializer (
    val configApi: ConfigApi,
    private val settingsStore: AppConfigStore,
    private val pushSettings: PushConfigRepository,
    private val assetLoader: AssetLoader
): ConfigLoader {
    /**
     * Own Job on the IO dispatcher, so this background work is not tied to any caller's lifecycle.
     */
    private val scope = CoroutineScope(Dispatchers.IO + Job())

    // Starts loading the configuration in the background as soon as the instance is created.
    init {
        // Loading starts when the instance is constructed. Its Result is discarded, so failures
        // are never reported from here.
        scope.launch {
            loadConfig()
        }
    }

    private suspend fun loadConfig(): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching {
            // getOrThrow rethrows inside runCatching, so a failed config fetch skips fetchSettings
            // and becomes the overall failure.
            fetchConfig().getOrThrow()
            fetchSettings().getOrThrow()
        }
    }

    private suspend fun fetchConfig(): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching { }
    }

    private suspend fun fetchSettings(): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching { }
    }

    override suspend fun fetchAssets() = withContext(Dispatchers.IO) {
        runCatching<BillingConfig?> { null }
    }

    override suspend fun fetchLocation() = withContext(Dispatchers.IO) {
        runCatching { }
    }

    override suspend fun fetchAccount() = withContext(Dispatchers.IO) {
        runCatching { }
    }

    override suspend fun fetchServers() = withContext(Dispatchers.IO) {
        runCatching { }
    }

    override suspend fun fetchNotifications() = withContext(Dispatchers.IO) {
        runCatching { }
    }

    override suspend fun fetchAppUpdate() = withContext(Dispatchers.IO) {
        runCatching<PushNotificationsConfig?> { null }
    }

    override suspend fun fetchFeatureFlags() = withContext(Dispatchers.IO) {
        runCatching { }
    }

}
