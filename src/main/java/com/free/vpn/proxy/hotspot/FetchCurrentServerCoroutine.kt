/*
 * Finds the server to connect to, preferring the last one stored in settings. That cached server
 * is used only if a matching row still exists in the Room server table, and it is returned as
 * rebuilt from that row. Otherwise it falls back to the DAO's best-server query, filtered by VIP
 * status and the allowed protocol list.
 */
package com.free.vpn.proxy.hotspot

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import com.free.vpn.proxy.hotspot.data.model.vpn.Server

suspend fun ConnectionManager.fetchCurrentServer(): Server? {
    // The cached object is read from settings with no default, so a missing entry gives null and
    // skips straight to the fallback.
    val cachedServer = (appSettings as AccountRepository2).getObject(null, Server::class.java, "revres_npv_curr")

    if (cachedServer != null) {
        val domain = cachedServer.domain
        val serverDao = dao as ServerDaoImpl
        // The cached server's domain is bound to the ip column, and a null domain is bound as SQL
        // NULL.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM Servers WHERE ip = ?", 1)
        if (domain == null) {
            query.bindNull(1)
        } else {
            query.bindString(1, domain)
        }
        // The signal lets Room cancel the query if the calling coroutine is cancelled; the false
        // argument runs it outside a transaction.
        val cancellationSignal: CancellationSignal? = createCancellationSignal()
        val entity = CoroutinesRoom.execute(
            serverDao.database,
            false,
            cancellationSignal,
            ServerQueryCallable(serverDao, query, 2)
        ) as ServerEntity?
        val server = entity?.toServer()
        // A cached server with no matching row falls through to the fallback instead of being
        // returned as stored.
        if (server != null) {
            return server
        }
    }

    // No cached server, or it is not in the database: query by VIP status and allowed protocols
    val isVip = ConnectionManager.isVip(this)
    val allowedProtocols = appSettings.getAllowedProtocolList()

    // Null when no row matches the VIP status and protocols.
    return (dao as ServerDaoImpl).findBestServer(isVip, allowedProtocols)?.toServer()
}
