package com.free.vpn.proxy.hotspot

/**
 * Adds no members, so every LocalServerRepository member must have a default.
 */
class EncryptedSettingsRepository(
    private val dao: TagInterface,
    private val settingsRepository: AppSettings,
    private val cypher: MessageMarker
) : LocalServerRepository {

}
