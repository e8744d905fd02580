package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.vpn.Server

/** The local servers store under the other name its callers give it (ViewModelFactory2). */
typealias LocalServerRepositoryImpl = EncryptedSettingsRepository

/**
 * The local servers store: each server's config is encrypted with [cypher] before it goes into the
 * servers DAO.
 */
class EncryptedSettingsRepository(
    val dao: TagInterface,
    private val settingsRepository: AppSettings,
    val cypher: MessageMarker
) : LocalServerRepository {

    override suspend fun saveServers(servers: List<Server>) = saveServers(servers, this)
}
