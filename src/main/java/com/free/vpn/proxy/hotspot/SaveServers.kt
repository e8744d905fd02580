package com.free.vpn.proxy.hotspot

import androidx.room.CoroutinesRoom
import com.free.vpn.proxy.hotspot.data.model.vpn.Server

suspend fun saveServers(servers: List<Server>, repository: EncryptedSettingsRepository) {
    // Mutates the caller's Server objects in place, so their config stays encrypted afterwards; a config the
    // cipher can't encrypt (no key) is kept as it came.
    val encrypted = servers.map {
        it.config = ViewUtils2.orEmpty((repository.cypher as AesCipher).encrypt(it.config) ?: it.config)
        it
    }


    val entities = encrypted.map { it.toEntity() }
    val dao = repository.dao as ServerDaoImpl
    // The first callable runs only for a non-empty list. The second always runs, both inside
    // transactions.
    if (entities.isNotEmpty()) {
        CoroutinesRoom.execute(dao.database, true, DaoCallable(dao, 2))
    }
    CoroutinesRoom.execute(dao.database, true, DaoArgumentCallable(5, dao, entities))
}
