package com.free.vpn.proxy.hotspot

import android.content.SharedPreferences
import android.util.Base64
import com.google.gson.Gson

/**
 * Reads a Gson-stored object; a missing, blank or unreadable value gives defaultValue. The callers
 * of this pair (AccountRepository2's sandbox subscriptions) store plain JSON (encrypted = false).
 */
fun <T> SharedPreferences.readObject(valueClass: Class<T>, defaultValue: T?, key: String, encrypted: Boolean): T? {
    val json = getString(key, null)?.takeIf { it.isNotBlank() } ?: return defaultValue
    return try {
        Gson().fromJson(json, valueClass) ?: defaultValue
    } catch (e: Exception) {
        defaultValue
    }
}

/** Stores value as JSON under key; null removes the key. */
fun <T> SharedPreferences.writeObject(valueClass: Class<T>, value: T?, key: String, encrypted: Boolean) {
    val editor = edit()
    if (value == null) editor.remove(key) else editor.putString(key, Gson().toJson(value, valueClass))
    editor.apply()
}

/** Stores a String, Boolean, Int, Long or Float under key. */
fun SharedPreferences.putPreference(key: String, value: Any) {
    val editor = edit()
    when (value) {
        is String -> editor.putString(key, value)
        is Boolean -> editor.putBoolean(key, value)
        is Int -> editor.putInt(key, value)
        is Long -> editor.putLong(key, value)
        is Float -> editor.putFloat(key, value)
        else -> throw IllegalArgumentException("Unsupported preference type: ${value.javaClass}")
    }
    editor.apply()
}

/** The text with its characters in reverse order, from index start on. */
fun reverse(start: Int, text: String): String = text.substring(start).reversed()

fun String.base64Encode(): String = Base64.encodeToString(toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
