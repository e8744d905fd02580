package com.free.vpn.proxy.hotspot.data.model.push

/**
 * The entity is nullable, so consumers must handle its absence; id identifies the message without
 * it.
 */
data class PushMessageUpdateDTO(
    val id: String, // ID сообщения
    val entity: PushMessageEntity?,
    val updateType: PushMessageUpdateType // Тип изменения
)
