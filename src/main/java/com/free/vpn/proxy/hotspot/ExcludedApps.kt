package com.free.vpn.proxy.hotspot

import androidx.core.content.edit

/*
 * The split-tunnelling choices of the settings screen, kept by package name in the excluded-apps
 * preferences (ConfigStore.excludedAppsFromPrefs reads them; an explicit false overrides the
 * config's default list).
 */

fun AppSettings.excludeApp(packageName: String) {
    ConfigStore.excludedAppsPrefs.edit { putBoolean(packageName, true) }
}

fun AppSettings.removeAppFromExclusion(packageName: String) {
    ConfigStore.excludedAppsPrefs.edit { putBoolean(packageName, false) }
}
