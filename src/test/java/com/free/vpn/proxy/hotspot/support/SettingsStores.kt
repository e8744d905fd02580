/*
 * Builds a SettingsStore for tests over a new in-memory Room settings database, with values
 * passing through RoomPreferenceDataStore and an AesCipher. Every call builds its own database, so
 * stores never share values.
 */
package com.free.vpn.proxy.hotspot.support

import android.content.Context
import androidx.room.Room
import com.free.vpn.proxy.hotspot.AesCipher
import com.free.vpn.proxy.hotspot.AppCoroutineProvider
import com.free.vpn.proxy.hotspot.SettingsStore
import com.free.vpn.proxy.hotspot.data.storage.RoomPreferenceDataStore
import com.free.vpn.proxy.hotspot.domain.storage.database.SettingsDatabase

/** The app's SettingsStore over an in-memory settings database, as DependencyFactory assembles it. */
fun settingsStore(context: Context): SettingsStore {
    val db = Room.inMemoryDatabaseBuilder(context, SettingsDatabase::class.java).allowMainThreadQueries().build()
    return SettingsStore(context, RoomPreferenceDataStore(AesCipher("MllyQlE5MzBobFJTdlI5bg", 1), db.keyValuePairDao()), AppCoroutineProvider(context))
}
