package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.config.PushNotificationsConfig

/**
 * Loads the app's remote configuration in steps (ConfigInitializer). fetchAppUpdate gives the push
 * notifications config that PushConfigSyncWorker stores.
 */
interface ConfigLoader {
    suspend fun fetchAssets(): Result<*>

    suspend fun fetchLocation(): Result<*>

    suspend fun fetchAccount(): Result<*>

    suspend fun fetchServers(): Result<*>

    suspend fun fetchNotifications(): Result<*>

    suspend fun fetchAppUpdate(): Result<PushNotificationsConfig?>

    suspend fun fetchFeatureFlags(): Result<*>
}
