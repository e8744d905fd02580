package com.free.vpn.proxy.hotspot

import android.content.Context
import com.free.vpn.proxy.hotspot.data.model.storage.MigrationRule
import com.google.gson.Gson

/** Moves settings out of an older SharedPreferences file into the settings store. */
interface MigrationManager {
    val context: Context

    /**
     * Hands each rule's value stored in the SharedPreferences file [name] to the rule's callback
     * (decrypted first when the rule has a cypher, an object rule's value read as JSON of its
     * type), then removes it from that file, so a value moves only once. A blank value counts as
     * missing.
     */
    fun runMigrationIfNeed(name: String, rules: List<MigrationRule<*>>) {
        val prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE)
        val editor = prefs.edit()
        for (rule in rules) {
            val stored = prefs.getString(rule.key, null)?.takeIf { it.isNotBlank() } ?: continue
            try {
                when (rule) {
                    is MigrationRule.StringMigrationRule -> rule.callback(decrypted(rule.cypher, stored))
                    is MigrationRule.ObjectMigrationRule<*> -> migrateObject(rule, decrypted(rule.cypher, stored))
                }
            } catch (e: Exception) {
                Logger6.logError(e)
            }
            editor.remove(rule.key)
        }
        editor.apply()
    }
}

// If decryption gives null, the stored text is used as it is.
private fun decrypted(cypher: MessageMarker?, stored: String): String =
    cypher?.let { (it as AesCipher).decrypt(stored) } ?: stored

private fun <T> migrateObject(rule: MigrationRule.ObjectMigrationRule<T>, json: String) {
    Gson().fromJson(json, rule.type)?.let(rule.callback)
}
