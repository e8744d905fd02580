/*
 * Drives the ConfigStore singleton: init binds its preferences to the application context,
 * saveAppConfig writes a parsed AppConfig, and the getters read those keys back. The singleton and
 * its preferences can outlive a single test class, so the synced-hosts key is cleared before the
 * built-in API hosts are checked.
 */
package com.free.vpn.proxy.hotspot.settings

import androidx.test.core.app.ApplicationProvider
import com.free.vpn.proxy.hotspot.ConfigStore
import com.free.vpn.proxy.hotspot.data.model.config.AppConfig
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The remote app config lands under the keys its readers use; synced api hosts replace the built-in ones. */
@RunWith(RobolectricTestRunner::class)
class ConfigStoreTest {
    @Test
    fun appConfigIsReadBackByItsReaders() {
        ConfigStore.init(ApplicationProvider.getApplicationContext())
        ConfigStore.prefs.edit().remove("int_api_urls").apply()   // an earlier test class's start-up may have synced hosts
        // With no synced list stored, getApiUrls returns the built-in host list.
        assertEquals(listOf("https://backend.example/"), ConfigStore.getApiUrls())

        val config = Gson().fromJson(
            """{"account_web_link":"https://acc.example/","socketUrl":"https://rt.example/",
               "uiError":{"enabled":true,"message":"down"},"vpn_exclude_apps":["a.app","b.app"]}""",
            AppConfig::class.java,
        )
        ConfigStore.saveAppConfig(config)
        // The excluded-apps store holds one boolean per package. Here true adds c.app and false
        // removes b.app from the config's list, which leaves a.app and c.app.
        ConfigStore.excludedAppsPrefs.edit().putBoolean("b.app", false).putBoolean("c.app", true).apply()
        // Synced hosts are stored as a JSON array string under int_api_urls, and they replace the
        // built-in list.
        ConfigStore.prefs.edit().putString("int_api_urls", """["https://h1.example/"]""").apply()

        assertEquals("https://acc.example/", ConfigStore.getAccountWebUrl())
        // The config's socketUrl field is stored under the key socket_url.
        assertEquals("https://rt.example/", ConfigStore.prefs.getString("socket_url", null))
        assertEquals("down", ConfigStore.getUiError()?.message)
        assertEquals(setOf("a.app", "c.app"), ConfigStore.excludedAppsFromPrefs)
        assertEquals(listOf("https://h1.example/"), ConfigStore.getApiUrls())
        assertFalse(ConfigStore.isTestMode())
        ConfigStore.prefs.edit().putBoolean("test_mode", true).apply()
        // test_mode is read on each call, so writing it changes the result without another init.
        assertTrue(ConfigStore.isTestMode())
    }
}
