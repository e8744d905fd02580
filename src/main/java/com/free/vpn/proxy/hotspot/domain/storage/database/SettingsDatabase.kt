/*
 * Declares a Room database at version 1 that holds only KeyValuePair3 rows and exports no schema.
 */
package com.free.vpn.proxy.hotspot.domain.storage.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.free.vpn.proxy.hotspot.KeyValuePair3
import com.free.vpn.proxy.hotspot.FileStore

@Database(entities = [KeyValuePair3::class], version = 1, exportSchema = false)
abstract class SettingsDatabase : RoomDatabase() {
    /**
     * Room generates the implementation that returns this FileStore.
     */
    abstract fun keyValuePairDao(): FileStore
}
