package com.free.vpn.proxy.hotspot

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.free.vpn.proxy.hotspot.domain.storage.database.AnalyticsDatabase
import com.free.vpn.proxy.hotspot.domain.storage.database.AppDatabase
import com.free.vpn.proxy.hotspot.domain.storage.database.SettingsDatabase

/**
 * Bundles the context, settings and three databases so they travel as one value; the sandbox's
 * "reset cache" runs through it (invoke).
 */
class AppDependencies(
    val context: Context,
    val settingsRepository: AppSettings,
    val appDB: AppDatabase,
    val settingsDatabase: SettingsDatabase,
    val analyticsDataBase: AnalyticsDatabase
) : HotspotMarker {

    /**
     * Empties the three databases and the cache folder, off the main thread (Room refuses it there).
     * With resetDeviceId the app's preferences go too, so it starts as on a new install (the device
     * id itself is the system's ANDROID_ID, which the app cannot change).
     */
    operator fun invoke(resetDeviceId: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            appDB.clearAllTables()
            settingsDatabase.clearAllTables()
            analyticsDataBase.clearAllTables()
            context.cacheDir.deleteRecursively()
            if (resetDeviceId) ConfigStore.prefs.edit().clear().apply()
        }
    }
}
