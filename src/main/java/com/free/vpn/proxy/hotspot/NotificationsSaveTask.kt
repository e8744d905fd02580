/*
 * Syncs the notification items from the config into the push settings store, each under the key
 * "nf_" plus its id. Stored keys that no longer appear in the config are deleted first. Each item
 * is then added as new, or updated or checked against its stored entity. Every step records a
 * PushMessageUpdateDTO, and the whole list replaces the value of pushMessageState at the end, so
 * observers see one batch per run.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.config.NotificationItem
import com.free.vpn.proxy.hotspot.data.model.push.PushMessageEntity
import com.free.vpn.proxy.hotspot.data.model.push.PushMessageUpdateDTO
import com.free.vpn.proxy.hotspot.data.model.push.PushMessageUpdateType
import kotlinx.coroutines.flow.update

class NotificationsSaveTask(
    private val items: List<NotificationItem>,
    private val pushSettings: PushSettings,
) {
    fun execute() {
        // These keys must match the ones written below, so an item whose id is 7 is matched
        // against the stored key "nf_7".
        val keys = items.map { "nf_${it.id}" }
        val updates = mutableListOf<PushMessageUpdateDTO>()
        val dataStore = pushSettings.dataStore

        // удаление всех элементов, которых нет в конфиге
        dataStore.findKeysByPrefix("nf_")
            .filterNot { it in keys }
            .forEach { removedKey ->
                dataStore.deleteByKey(removedKey)
                updates.add(
                    PushMessageUpdateDTO(
                        id = removedKey,
                        entity = null,
                        updateType = PushMessageUpdateType.DELETED
                    )
                )
            }

        //добавление новых и обновление существующих
        items.forEach { item ->
            val key = "nf_${item.id}"
            val update = if (dataStore.hasKey(key)) {
                // An existing key whose stored object cannot be read as a PushMessageEntity is
                // skipped and gets no entry in the update list.
                val message = dataStore.getEncryptedObject(key, PushMessageEntity::class.java, null)
                    ?: return@forEach
                // Items are compared by equality, so only a changed item is written back; an
                // unchanged one still reports its stored message as a CHECK entry.
                if (message.item != item) {
                    message.item = item
                    pushSettings.saveNotification(key, message)
                    PushMessageUpdateDTO(
                        id = key,
                        entity = message,
                        updateType = PushMessageUpdateType.UPDATED
                    )
                } else {
                    PushMessageUpdateDTO(
                        id = key,
                        entity = message,
                        updateType = PushMessageUpdateType.CHECK
                    )
                }
            } else {
                // A key that is not stored yet gets a fresh entity wrapping the item, and it is
                // saved before its NEW entry is recorded.
                val message = PushMessageEntity(item)
                pushSettings.saveNotification(key, message)
                PushMessageUpdateDTO(
                    id = key,
                    entity = message,
                    updateType = PushMessageUpdateType.NEW
                )
            }
            updates.add(update)
        }

        // The list replaces the previous state instead of merging with it, and it is published
        // even when empty.
        pushSettings.pushMessageState.update {
            updates
        }
    }
}
