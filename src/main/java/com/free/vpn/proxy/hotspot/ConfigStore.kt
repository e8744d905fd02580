package com.free.vpn.proxy.hotspot

import android.content.Context
import android.content.SharedPreferences
import com.free.vpn.proxy.hotspot.data.model.config.AppConfig
import com.free.vpn.proxy.hotspot.data.model.config.UiError
import com.google.gson.Gson
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.drop

/**
 * App-wide config preferences: the remote app config as its readers take it (links, socket url,
 * worker interval, ui error, excluded apps), test mode, the api hosts and the app's locale.
 * Also used under the name LocaleUtils.
 */
object ConfigStore {

    private val DEFAULT_API_URLS = listOf("https://backend.example/")

    lateinit var prefs: SharedPreferences
    lateinit var updateInfoPrefs: SharedPreferences
    lateinit var excludedAppsPrefs: SharedPreferences

    val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    val ioScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    val localeState: MutableStateFlow<AppLocale> = MutableStateFlow(AppLanguage)
    val appLocaleFlow: MutableStateFlow<AppLocale> get() = localeState

    /** Emits each later locale change, not the current one. */
    val languageChanges: Flow<AppLocale> get() = localeState.drop(1)

    val defaultAccountApiUrls: List<String> get() = DEFAULT_API_URLS
    val hostsList: MutableList<String?> get() = DEFAULT_API_URLS.toMutableList()

    fun init(context: Context) {
        if (this::prefs.isInitialized) return
        prefs = context.getSharedPreferences("app_config", Context.MODE_PRIVATE)
        updateInfoPrefs = context.getSharedPreferences("update_info", Context.MODE_PRIVATE)
        excludedAppsPrefs = context.getSharedPreferences("excluded_apps", Context.MODE_PRIVATE)
        localeState.value = getLocale()
    }

    fun isTestMode(): Boolean = prefs.getBoolean("test_mode", false)

    /** The app api hosts last synced ("int_api_urls"), else the built-in ones. */
    fun getApiUrls(): List<String> = readUrls("int_api_urls") ?: DEFAULT_API_URLS

    /** The public-IP lookup URLs ("ip_urls"), else [builtIn]. */
    fun getIpUrls(builtIn: List<String>): List<String> = readUrls("ip_urls") ?: builtIn

    fun getAccountWebUrl(): String = prefs.getString("account_web_link", "") ?: ""

    fun getUiError(): UiError? = prefs.getString("ui_error", null)
        ?.let { runCatching { Gson().fromJson(it, UiError::class.java) }.getOrNull() }

    fun setSplashShowed() {
        prefs.edit().putBoolean("splash_showed", true).apply()
    }

    /** While a promo code is active (accepted, its order not yet paid) sign-up shows no promo line. */
    fun shouldHidePromo(): Boolean = prefs.getBoolean("promo_activated", false)

    fun setPromoActivated(activated: Boolean) {
        prefs.edit().putBoolean("promo_activated", activated).apply()
    }

    val isSplitTunnelingEnabled: Boolean
        get() = prefs.getBoolean("split_tunelling_enabled", false)

    fun defaultExcludedApps(): List<String>? = readUrls("vpn_exclude_apps")

    /** Apps the user excluded, and the config's default ones the user did not put back. */
    val excludedAppsFromPrefs: Set<String>
        get() {
            val stored = excludedAppsPrefs.all
            return defaultExcludedApps().orEmpty().filter { stored[it] != false }.toSet() +
                stored.filterValues { it == true }.keys
        }

    /** Keeps the remote app config under the keys its readers use. */
    fun saveAppConfig(config: AppConfig) {
        val gson = Gson()
        prefs.edit().apply {
            putLong("servers_fetch_worker_interval", config.serversWorkerIntervalMinutes)
            putBoolean("wechat_pay_deeplink_allowed", config.wechatPayDeeplinkAllowed)
            config.socketUrl?.takeIf { it.isNotBlank() }?.let { putString("socket_url", it) }
            config.inviteLink?.takeIf { it.isNotBlank() }?.let { putString("invite_link", it) }
            config.shareRefLink?.takeIf { it.isNotBlank() }?.let { putString("share_ref_link", it) }
            config.accountWebLink?.let { putString("account_web_link", it) }
            config.platformLinks?.let { links ->
                links.androidLink?.let { putString("android_link", it) }
                links.iosLink?.let { putString("ios_link", it) }
                links.macLink?.let { putString("mac_link", it) }
                links.windowsLink?.let { putString("windows_link", it) }
            }
            if (config.uiError != null) putString("ui_error", gson.toJson(config.uiError)) else remove("ui_error")
            config.excludeAppsList?.let { putString("vpn_exclude_apps", gson.toJson(it)) }
            config.crossPromoConfig?.let { putString("cross_promo_config", gson.toJson(it)) }
            config.discountOfferConfig?.let { putString("discount_offer_config", gson.toJson(it)) }
            apply()
        }
    }

    /** The chosen language ("app_locale"), else the device's: Chinese for zh, English otherwise. */
    fun getLocale(): AppLocale {
        val code = prefs.getString("app_locale", null) ?: Locale.getDefault().language
        return if (code == ChineseChinaLocale.INSTANCE.langCode) ChineseChinaLocale.INSTANCE else AppLanguage
    }

    fun setLocale(locale: AppLocale) {
        prefs.edit().putString("app_locale", locale.langCode).apply()
        localeState.value = locale
    }

    /** Callers reach the locale through this: localeManager().currentLocale(). */
    fun localeManager(): ConfigStore = this

    fun currentLocale(): AppLocale = getLocale()

    fun isChineseLocale(): Boolean = getLocale().langCode == ChineseChinaLocale.INSTANCE.langCode

    private fun readUrls(key: String): List<String>? = prefs.getString(key, null)?.let {
        runCatching { Gson().fromJson<List<String>>(it, StringListTypeToken().type) }.getOrNull()
    }
}

/** ConfigStore under the name part of its callers use. */
typealias LocaleUtils = ConfigStore
