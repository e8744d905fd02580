/*
 * Forwards changes of one preference key into a producer channel; null values, values castOrNull
 * rejects, and sends the channel refuses (trySend does not suspend) are dropped.
 */
package com.free.vpn.proxy.hotspot

import androidx.preference.PreferenceDataStore
import kotlinx.coroutines.channels.ProducerScope

internal class PreferenceChangeCollector(
    private val key: String,
    private val valueClass: Class<*>,
    private val scope: ProducerScope<Any>
) : (PreferenceDataStore, String, Any?) -> Unit {

    override fun invoke(store: PreferenceDataStore, k: String, v: Any?) {
        if (key == k && v != null) {
            val converted = BooleanUtils.castOrNull(valueClass, v)
            if (converted != null) scope.trySend(converted)
        }
    }
}
