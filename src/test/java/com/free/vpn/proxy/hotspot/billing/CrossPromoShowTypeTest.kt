/*
 * Checks CrossPromoManager.matchesShowType for a fresh account across each show type, first with
 * ConfigStore's "test_mode" flag off and then with it on. The manager is built from the
 * application, an AccountRepository2 and a SettingsStore over a Room database that runs on the
 * main thread. The flag is reset to false at the end, so a later test in the same run finds it
 * off.
 */
package com.free.vpn.proxy.hotspot.billing

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.free.vpn.proxy.hotspot.AccountRepository2
import com.free.vpn.proxy.hotspot.AesCipher
import com.free.vpn.proxy.hotspot.AppCoroutineProvider
import com.free.vpn.proxy.hotspot.ConfigStore
import com.free.vpn.proxy.hotspot.CrossPromoManager
import com.free.vpn.proxy.hotspot.SettingsStore
import com.free.vpn.proxy.hotspot.data.model.config.CrossPromoConfig
import com.free.vpn.proxy.hotspot.data.model.config.CrossPromoShowConf
import com.free.vpn.proxy.hotspot.data.storage.RoomPreferenceDataStore
import com.free.vpn.proxy.hotspot.domain.storage.database.SettingsDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The cross-promo banner's audience: a user with no subscription is in "all" only, unless the test mode is on. */
@RunWith(RobolectricTestRunner::class)
class CrossPromoShowTypeTest {
    @Test
    fun unpaidUserMatchesOnlyAll() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // ConfigStore.init runs before ConfigStore.prefs is touched below.
        ConfigStore.init(app)
        // ConfigStore keeps its preferences across tests of one run; another test may have left test mode on.
        ConfigStore.prefs.edit().putBoolean("test_mode", false).commit()
        val db = Room.databaseBuilder(app, SettingsDatabase::class.java, ".prefs_db").allowMainThreadQueries().build()
        val store = SettingsStore(app, RoomPreferenceDataStore(AesCipher("MllyQlE5MzBobFJTdlI5bg", 1), db.keyValuePairDao()), AppCoroutineProvider(app))
        val promo = CrossPromoManager(app, AccountRepository2(app), store)
        ConfigStore.prefs.edit().putBoolean("test_mode", false).commit()
        // Each call builds an enabled config that differs only in its show type, so the type alone
        // decides the result.
        fun matches(type: String?) = promo.matchesShowType(CrossPromoConfig(true, CrossPromoShowConf(100, 0, type), null, null, "https://promo.example"))

        // Results pair by position with "all", "paid", "trial", "expired" and null. Only "all"
        // matches, and a null type matches nothing.
        assertEquals(listOf(true, false, false, false, false), listOf("all", "paid", "trial", "expired", null).map(::matches))
        // With test_mode on, "paid" matches for this same unpaid account.
        ConfigStore.prefs.edit().putBoolean("test_mode", true).commit()
        assertEquals(true, matches("paid"))
        // Set back to false so the flag does not carry into later tests that share ConfigStore's
        // preferences.
        ConfigStore.prefs.edit().putBoolean("test_mode", false).commit()
    }
}
