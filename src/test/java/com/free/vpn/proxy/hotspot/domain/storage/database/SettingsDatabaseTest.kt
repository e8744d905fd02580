/*
 * Checks that RoomPreferenceDataStore, over the key-value DAO of a Room settings database opened
 * under the program's file name, overwrites a key on a second put, reads a value back only as the
 * type it was written with, lists keys by prefix and deletes by key. The database is opened,
 * written, read and closed within the one test.
 */
package com.free.vpn.proxy.hotspot.domain.storage.database

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.free.vpn.proxy.hotspot.MessageMarker
import com.free.vpn.proxy.hotspot.data.storage.RoomPreferenceDataStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The settings store over the settings database, as the program builds it (".prefs_db"). */
@RunWith(RobolectricTestRunner::class)
class SettingsDatabaseTest {
    @Test
    fun valuesAreReplacedByKeyReadByTheirTypeListedByPrefixAndDeleted() {
        // fallbackToDestructiveMigration lets Room recreate the database instead of failing if a
        // file of another schema version sits under this name. Main-thread queries let the store's
        // calls run inline in the test.
        val db = Room.databaseBuilder(ApplicationProvider.getApplicationContext(), SettingsDatabase::class.java, ".prefs_db")
            .allowMainThreadQueries()
            .fallbackToDestructiveMigration()
            .build()
        val store = RoomPreferenceDataStore(object : MessageMarker {}, db.keyValuePairDao())
        store.putInt("vpn_count", 1)
        store.putInt("vpn_count", 7)
        store.putStringSet("vpn_hosts", setOf("a", "bc"))
        store.putString("other", "x")

        assertEquals(7, store.getInt("vpn_count"))
        // vpn_count holds an Int, so reading the same key as a String gives null rather than a
        // converted value.
        assertNull(store.getString("vpn_count"))
        assertEquals(setOf("a", "bc"), store.getStringSet("vpn_hosts"))
        // The key other doesn't start with vpn_, so only the two vpn_ keys come back; comparing as
        // sets ignores their order.
        assertEquals(setOf("vpn_count", "vpn_hosts"), store.findKeysByPrefix("vpn_").toSet())
        // deleteByKey returns the number of rows it removed, which is one for a key that is
        // present.
        assertEquals(1, store.deleteByKey("vpn_hosts"))
        assertFalse(store.hasKey("vpn_hosts"))
        db.close()
    }
}
