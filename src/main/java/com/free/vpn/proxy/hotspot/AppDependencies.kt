package com.free.vpn.proxy.hotspot

import android.content.Context
import com.free.vpn.proxy.hotspot.domain.storage.database.AnalyticsDatabase
import com.free.vpn.proxy.hotspot.domain.storage.database.AppDatabase
import com.free.vpn.proxy.hotspot.domain.storage.database.SettingsDatabase

/**
 * Bundles the context, settings and three databases so they travel as one value.
 */
internal class AppDependencies(
    val context: Context,
    val settingsRepository: AppSettings,
    val appDB: AppDatabase,
    val settingsDatabase: SettingsDatabase,
    val analyticsDataBase: AnalyticsDatabase
) : HotspotMarker
