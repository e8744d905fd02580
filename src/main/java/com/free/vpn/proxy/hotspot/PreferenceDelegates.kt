/*
 * Property delegates over the Room-backed preference store. Each getter reads its key from the
 * store on every access and falls back to the default lambda. Each setter writes straight through,
 * so the owning object caches no value.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.storage.RoomPreferenceDataStore
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

// Properties kept in the settings data store under a fixed key (SettingsStore's config values).

/** A stored JSON object; null when the key is absent. Setting null removes the key. */
fun <T> preference(store: RoomPreferenceDataStore, key: String, valueClass: Class<T>): ReadWriteProperty<Any, T?> =
    nullablePreference(store, key, valueClass) { null }

/** A stored JSON object; default() when the key is absent. */
fun <T> preference(store: RoomPreferenceDataStore, key: String, valueClass: Class<T>, default: () -> T): ReadWriteProperty<Any, T> =
    object : ReadWriteProperty<Any, T> {
        // The default is computed again on each read of a missing key and is never written back to
        // the store.
        override fun getValue(thisRef: Any, property: KProperty<*>): T = store.getObject(key, valueClass) ?: default()
        override fun setValue(thisRef: Any, property: KProperty<*>, value: T) = store.putObject(key, valueClass, value)
    }

/**
 * The default lambda may itself return null; a stored value always wins over it.
 */
fun <T> nullablePreference(store: RoomPreferenceDataStore, key: String, valueClass: Class<T>, default: () -> T? = { null }): ReadWriteProperty<Any, T?> =
    object : ReadWriteProperty<Any, T?> {
        override fun getValue(thisRef: Any, property: KProperty<*>): T? = store.getObject(key, valueClass) ?: default()
        override fun setValue(thisRef: Any, property: KProperty<*>, value: T?) = store.putObject(key, valueClass, value)
    }

fun booleanPreference(store: RoomPreferenceDataStore, key: String, default: () -> Boolean): ReadWriteProperty<Any, Boolean> =
    object : ReadWriteProperty<Any, Boolean> {
        // Only a null result from the store, meaning the key is absent, selects default(); a
        // stored false is returned as false.
        override fun getValue(thisRef: Any, property: KProperty<*>): Boolean = store.getBoolean(key) ?: default()
        override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) = store.putBoolean(key, value)
    }

/**
 * Missing keys read as 0 unless a default is given; for example, a counter that was never written
 * reads 0.
 */
fun longPreference(store: RoomPreferenceDataStore, key: String, default: () -> Long = { 0L }): ReadWriteProperty<Any, Long> =
    object : ReadWriteProperty<Any, Long> {
        override fun getValue(thisRef: Any, property: KProperty<*>): Long = store.getLong(key) ?: default()
        override fun setValue(thisRef: Any, property: KProperty<*>, value: Long) = store.putLong(key, value)
    }
