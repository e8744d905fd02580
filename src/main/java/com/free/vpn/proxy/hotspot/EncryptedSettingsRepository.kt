package com.free.vpn.proxy.hotspot

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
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

    override suspend fun getCachedServers(): List<Server> {
        val serverDao = dao as ServerDaoImpl
        val query = RoomSQLiteQuery.acquire("SELECT * FROM Servers", 0)
        @Suppress("UNCHECKED_CAST")
        val entities = CoroutinesRoom.execute(serverDao.database, false, createCancellationSignal(), ServerQueryCallable(serverDao, query, 6)) as List<ServerEntity>
        // Configs stay as stored: the connection decrypts the chosen server's (DataCipher).
        return entities.map { it.toServer() }
    }
}
