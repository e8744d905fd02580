/*
 * Checks how DiscountTimerManager derives its remaining time from
 * SettingsStore.discountStartRecord, and how it resets through the DiscountController interface.
 * The test writes a record and then builds a new manager for each case, so every case's manager
 * finds the record already stored. The offer lasts ten minutes, written as 10 * 60_000 ms.
 */
package com.free.vpn.proxy.hotspot.billing

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.free.vpn.proxy.hotspot.AesCipher
import com.free.vpn.proxy.hotspot.AppCoroutineProvider
import com.free.vpn.proxy.hotspot.ConfigStore
import com.free.vpn.proxy.hotspot.DiscountController
import com.free.vpn.proxy.hotspot.DiscountTimerManager
import com.free.vpn.proxy.hotspot.SettingsStore
import com.free.vpn.proxy.hotspot.data.model.discount.DiscountStoreRecord
import com.free.vpn.proxy.hotspot.data.model.discount.DiscountType
import com.free.vpn.proxy.hotspot.data.storage.RoomPreferenceDataStore
import com.free.vpn.proxy.hotspot.domain.storage.database.SettingsDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The pre-offer discount runs 10 minutes from its stored start; an older start is not resumed; reset forgets it. */
@RunWith(RobolectricTestRunner::class)
class DiscountTimerTest {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Each call builds a new SettingsStore over a Room database that runs on the main thread,
     * after ConfigStore.init.
     */
    private fun settingsStore(): SettingsStore {
        ConfigStore.init(app)
        val db = Room.databaseBuilder(app, SettingsDatabase::class.java, ".prefs_db").allowMainThreadQueries().build()
        return SettingsStore(app, RoomPreferenceDataStore(AesCipher("MllyQlE5MzBobFJTdlI5bg", 1), db.keyValuePairDao()), AppCoroutineProvider(app))
    }

    @Test
    fun storedStartResumesOnlyWithinTheOffer() {
        val store = settingsStore()
        // Four minutes into the ten-minute offer leaves six. The accepted range of 5 to 6 minutes
        // allows for time passing before remainingTime is read.
        val fourMinutesAgo = System.currentTimeMillis() - 4 * 60_000
        store.discountStartRecord = DiscountStoreRecord(fourMinutesAgo, DiscountType.SBS_EXPIRED)
        val resumed = DiscountTimerManager(store)
        val left = resumed.remainingTime.value
        assertTrue("left $left", left in 5 * 60_000L..6 * 60_000L)

        (resumed as DiscountController).reset()
        // After reset through DiscountController, the stored record is null and the timer shows
        // the full 600000 ms.
        assertNull(store.discountStartRecord)
        assertEquals(10 * 60_000L, resumed.remainingTime.value)

        // A start eleven minutes ago lies past the ten-minute window. A new manager does not
        // resume it and shows the full ten minutes instead.
        store.discountStartRecord = DiscountStoreRecord(System.currentTimeMillis() - 11 * 60_000, DiscountType.SBS_EXPIRED)
        assertEquals(10 * 60_000L, DiscountTimerManager(store).remainingTime.value)
    }
}
