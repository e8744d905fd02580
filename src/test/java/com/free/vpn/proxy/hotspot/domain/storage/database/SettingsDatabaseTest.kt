package com.free.vpn.proxy.hotspot.domain.storage.database

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.free.vpn.proxy.hotspot.KeyValuePair3
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The settings store's key/value table, as the program builds its database (".prefs_db"). */
@RunWith(RobolectricTestRunner::class)
class SettingsDatabaseTest {
    @Test
    fun valuesAreReplacedByKeyListedByPrefixAndDeleted() {
        val db = Room.databaseBuilder(ApplicationProvider.getApplicationContext(), SettingsDatabase::class.java, ".prefs_db")
            .allowMainThreadQueries()
            .fallbackToDestructiveMigration()
            .build()
        val dao = db.keyValuePairDao()
        dao.insert(KeyValuePair3("vpn_count").apply { type = 4; data = java.nio.ByteBuffer.allocate(8).putLong(1).array() })
        dao.insert(KeyValuePair3("vpn_count").apply { type = 4; data = java.nio.ByteBuffer.allocate(8).putLong(7).array() })
        dao.insert(KeyValuePair3("vpn_name").apply { type = 5; data = "x".toByteArray() })
        dao.insert(KeyValuePair3("other").apply { type = 1; data = byteArrayOf(1) })

        assertEquals(7L, dao.get("vpn_count")?.toLong())
        assertNull(dao.get("vpn_name")?.toLong())
        assertEquals(setOf("vpn_count", "vpn_name"), dao.listAliases("vpn_").toSet())
        assertEquals(1, dao.delete("vpn_name"))
        assertFalse(dao.exists("vpn_name"))
        db.close()
    }
}
