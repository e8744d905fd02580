package com.free.vpn.proxy.hotspot.billing

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.free.vpn.proxy.hotspot.AesCipher
import com.free.vpn.proxy.hotspot.AppCoroutineProvider
import com.free.vpn.proxy.hotspot.SettingsStore
import com.free.vpn.proxy.hotspot.data.model.config.TrialConfig
import com.free.vpn.proxy.hotspot.data.model.config.TrialVariant
import com.free.vpn.proxy.hotspot.data.storage.RoomPreferenceDataStore
import com.free.vpn.proxy.hotspot.domain.storage.database.SettingsDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Storing a config in SettingsStore draws its variant through PreferenceChangeHandler (the store's change handler). */
@RunWith(RobolectricTestRunner::class)
class ConfigVariantDrawTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val settings by lazy {
        val db = Room.databaseBuilder(app, SettingsDatabase::class.java, ".prefs_db").allowMainThreadQueries().build()
        SettingsStore(app, RoomPreferenceDataStore(AesCipher("MllyQlE5MzBobFJTdlI5bg", 1), db.keyValuePairDao()), AppCoroutineProvider(app))
    }

    private fun variant(id: String, weight: Int, param: String) = TrialVariant(id, weight, null, param, null)

    /** A new trial config draws by weight: only the variant with a positive weight can be drawn. */
    @Test
    fun trialConfigDrawsAVariantByWeight() {
        settings.trialConfig = TrialConfig(listOf(variant("a", 0, "old"), variant("b", 5, "old")))
        assertEquals("b", settings.trialVariant?.id)
    }

    /** A stored variant whose id is still offered is kept (as the new config's instance), with no re-draw. */
    @Test
    fun storedVariantStillOfferedIsKept() {
        settings.trialVariant = variant("a", 1, "old")
        settings.trialConfig = TrialConfig(listOf(variant("a", 0, "new"), variant("b", 5, "new")))
        assertEquals("a", settings.trialVariant?.id)
        assertEquals("new", settings.trialVariant?.metricParam)
    }
}
