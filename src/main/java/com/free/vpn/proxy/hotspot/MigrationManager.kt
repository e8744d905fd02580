package com.free.vpn.proxy.hotspot

import android.content.Context
import com.free.vpn.proxy.hotspot.data.model.storage.MigrationRule
import com.google.gson.Gson

/** Moves settings out of an older SharedPreferences file into the settings store. */
interface MigrationManager {
    val context: Context

    /**
     * Hands each rule's value stored in the SharedPreferences file [name] to the rule's callback
     * (an object rule's value read as JSON of its type), then removes it from that file, so a
     * value moves only once. A blank value counts as missing. A rule's cypher is not applied:
     * MessageMarker has no decrypt member to call.
     */
    fun runMigrationIfNeed(name: String, rules: List<MigrationRule<*>>) {
        val prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE)
        val editor = prefs.edit()
        for (rule in rules) {
            val stored = prefs.getString(rule.key, null)?.takeIf { it.isNotBlank() } ?: continue
            try {
                when (rule) {
                    is MigrationRule.StringMigrationRule -> rule.callback(stored)
                    is MigrationRule.ObjectMigrationRule<*> -> migrateObject(rule, stored)
                }
            } catch (e: Exception) {
                Logger6.logError(e)
            }
            editor.remove(rule.key)
        }
        editor.apply()
    }
}

private fun <T> migrateObject(rule: MigrationRule.ObjectMigrationRule<T>, json: String) {
    Gson().fromJson(json, rule.type)?.let(rule.callback)
}
