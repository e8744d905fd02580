/*
 * Wraps one private SharedPreferences file with typed getters and setters, and stores objects as
 * Gson JSON strings. Subclasses share the prefs field, and callers supply the key names. Each put
 * goes through the androidx edit helper, which applies the change asynchronously by default.
 */
package com.free.vpn.proxy.hotspot

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson

abstract class PrefsStorage(context: Context) {
    
    val prefs: SharedPreferences = context.getSharedPreferences("atad_ppa", Context.MODE_PRIVATE)
    
    /**
     * Missing keys read as 0 here; getString and getBoolean below return an empty string and
     * false.
     */
    fun getLong(key: String): Long = prefs.getLong(key, 0)
    
    fun <T> getObject(
        defaultValue: T,
        valueClass: Class<out T & Any>,
        key: String,
    ): T {
        // An absent or blank string falls back to defaultValue, and so do malformed JSON and a
        // null parse result. A corrupt entry therefore yields the default instead of an exception.
        val value = prefs.getString(key, null)?.takeIf { it.isNotBlank() }
        return if (value != null) {
            try {
                Gson().fromJson(value, valueClass) ?: defaultValue
            } catch (e: Exception) {
                defaultValue
            }
        } else {
            defaultValue
        }
    }
    
    fun getString(key: String): String = prefs.getString(key, "") ?: ""
    
    fun getBoolean(key: String): Boolean = prefs.getBoolean(key, false)
    
    fun putLong(value: Long, key: String) {
        prefs.edit { putLong(key, value) }
    }
    
    fun <T> putObject(
        value: T,
        classOfT: Class<out T & Any>,
        key: String,
    ) {
        try {
            val json = Gson().toJson(value, classOfT)
            prefs.edit { putString(key, json) }
        } catch (e: Exception) {
            // Handle serialization error silently
        }
    }
    
    fun putString(key: String, value: String) {
        prefs.edit { putString(key, value) }
    }
    
    fun putBoolean(key: String, value: Boolean) {
        prefs.edit { putBoolean(key, value) }
    }
    
    fun remove(key: String) {
        prefs.edit { remove(key) }
    }
}
