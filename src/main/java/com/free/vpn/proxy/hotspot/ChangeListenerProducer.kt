/*
 * Builds the producer block for a channel flow that mirrors one setting. It sends the converter's
 * current value, registers on the store's dataStore a listener built from name, clazz and this
 * producer scope, and unregisters that same listener when the channel closes.
 */
package com.free.vpn.proxy.hotspot

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

@Suppress("UNCHECKED_CAST")
fun <T : Any> changeListenerProducer(
    converter: (SettingsStore) -> T?,
    changeCollector: SettingsStore,
    name: String,
    clazz: Class<*>
): suspend ProducerScope<T?>.() -> Unit {
    return {
        // emit the current value first, then every change
        trySend(converter(changeCollector))
        val changeListener = changeCollector.dataStore.registerChangeListener(
            PreferenceChangeCollector(
                name,
                clazz,
                this as ProducerScope<Any>
            ) as (Any?, String, Any?) -> Unit
        )
        // awaitClose suspends until the channel closes or the collector cancels, so the listener
        // lives exactly as long as the collection.
        awaitClose {
            changeCollector.dataStore.unregisterChangeListener(
                changeListener
            )
        }
    }
}
