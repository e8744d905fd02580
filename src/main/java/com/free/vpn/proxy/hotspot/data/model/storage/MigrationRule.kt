/*
 * Rules for migrating stored values: each rule names a storage key and a callback that receives
 * the value read for that key, with an optional MessageMarker cypher.
 */
package com.free.vpn.proxy.hotspot.data.model.storage

import com.free.vpn.proxy.hotspot.MessageMarker

sealed class MigrationRule<T>(
    val key: String,
    val callback: (value: T) -> Unit
) {
    class StringMigrationRule(
        key: String,
        val cypher: MessageMarker? = null,
        callback: (value: String) -> Unit
    ) : MigrationRule<String>(
        key = key, callback = callback
    )

    /**
     * Holds the target Class alongside the key, matching the callback's type T.
     */
    class ObjectMigrationRule<T>(
        key: String,
        val type: Class<T>,
        val cypher: MessageMarker? = null,
        callback: (value: T) -> Unit
    ) : MigrationRule<T>(
        key = key, callback = callback
    )
}
