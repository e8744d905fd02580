/*
 * Supplies the settings screen with the user's VIP status and with the installed apps that can be
 * offered for exclusion. loadApps scans installed packages on the IO dispatcher and drops this app
 * and system apps. It then turns each remaining package into an ExcludedApplication through
 * mapExcludedApp, which marks it selected when it is already in the stored exclusion set.
 */
package com.free.vpn.proxy.hotspot.ui.main.settings

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import androidx.lifecycle.ViewModel
import com.free.vpn.proxy.hotspot.ConfigStore
import com.free.vpn.proxy.hotspot.SettingsRepository
import com.free.vpn.proxy.hotspot.data.model.auth.VipStatus
import com.free.vpn.proxy.hotspot.data.model.vpn.ExcludedApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

class SettingsVM(
    context: Context,
    private val settings: SettingsRepository): ViewModel() {
    /**
     * Both are captured once from the context; packageName is this app's own and keeps it out of
     * the list.
     */
    private val packageManager: PackageManager = context.packageManager
    private val packageName: String = context.packageName
    /**
     * Taken straight from the repository; the fragment observes it to show split tunnelling only
     * to VIP users.
     */
    val vipStatus: StateFlow<VipStatus> = settings.getVipStatusFlow()

    /**
     * The label comes from the package's ApplicationInfo, converted to a plain String; an app the
     * user excluded shows selected.
     */
    fun mapExcludedApp(packageInfo: PackageInfo): ExcludedApplication {
        return ExcludedApplication(
            packageInfo.packageName,
            packageManager.getApplicationLabel(packageInfo.applicationInfo).toString()
        ).apply {
            iconDrawable = packageManager.getApplicationIcon(packageName)
            selected = packageInfo.packageName in ConfigStore.excludedAppsFromPrefs
        }
    }

    @SuppressLint("WrongConstant")
    suspend fun loadApps(): List<ExcludedApplication> = withContext(Dispatchers.IO) {
        // Keeps packages that are not this app and lack the FLAG_SYSTEM bit. Flags 0x1 give 0x1
        // and 0x1 = 1, so that package is dropped, while flags 0x4 give 0 and the package stays.
        // The list keeps the order in which getInstalledPackages returns them.
        packageManager
            .getInstalledPackages(PackageManager.GET_META_DATA)
            .filter { packageInfo ->
                packageInfo.packageName != packageName &&
                    (packageInfo.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) == 0
            }
            .map { packageInfo -> mapExcludedApp(packageInfo) }
    }
}
