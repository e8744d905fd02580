package com.free.vpn.proxy.hotspot

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import androidx.room.util.appendPlaceholders
import androidx.room.util.newStringBuilder
import com.free.vpn.proxy.hotspot.data.model.vpn.Server

/**
 * Находит следующий сервер, исключая текущий.
 *
 * @param target Текущий сервер, который исключается из поиска.
 */
private suspend fun ConnectionManager.selectServer(target: Server?): Server? {
    // If no target is specified, use the random strategy
    if (target == null) return dao.findRandomServer(ConnectionManager.isVip(this), appSettings.getAllowedProtocolList())?.toServer()

    // A null result from the target-based query falls through to the same random pick used when
    // there is no target, so the current server is not excluded then.
    val strategy = targetSelectionStrategy(target)
    return strategy
        ?: run {
            // Fallback: pick a random server from all available ones
            dao.findRandomServer(ConnectionManager.isVip(this), appSettings.getAllowedProtocolList())?.toServer()
        }
}

/**
 * Picks one of three queries: personal servers in the target's country, any server but the target
 * while location changes are allowed and under the try limit, or a server in the target's country.
 */
private suspend fun ConnectionManager.targetSelectionStrategy(target: Server): Server? {
    // Throws ClassCastException if dao is any other implementation, since the raw queries need its
    // db.
    val serverDao = dao as ServerDaoImpl
    return if (target.personal) {
        // Personal server: look for another personal server in the same country
        val country = target.country
        val domain = target.domain
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM Servers WHERE country = ? AND isPersonal = 1 AND IP!=? LIMIT 1",
            2,
        )
        // SQLite arguments are 1-based and must match the order of the ? marks in the SQL.
        if (country == null) query.bindNull(1) else query.bindString(1, country)
        // The target's domain is bound to the IP comparison, so a row whose IP equals it is
        // skipped.
        if (domain == null) query.bindNull(2) else query.bindString(2, domain)
        val signal = createCancellationSignal()
        (CoroutinesRoom.execute(serverDao.database, false, signal, ServerQueryCallable(serverDao, query, 4)) as ServerEntity?)?.toServer()
    } else if (prefs.getBoolean("change_servers_location_enabled", true) &&
        connectionState.countryTryCount.get() < connectionState.config.cascadeOneCountryTryLimit
    ) {
        // Location change is enabled and the one-country try limit hasn't been reached:
        // pick a random server from all available ones except the current one
        val domain = target.domain
        val vip = ConnectionManager.isVip(this)
        val groups = appSettings.getAllowedProtocolList()
        val builder = newStringBuilder()
        builder.append("SELECT * FROM Servers WHERE ip != ")
        builder.append("?")
        builder.append(" AND isVip=")
        builder.append("?")
        builder.append(" AND `group` IN (")
        val size = groups.size
        // With three groups this appends "?,?,?". With none, SQLite reads "IN ()" as false and no
        // row comes back.
        appendPlaceholders(builder, size)
        builder.append(") ORDER BY RANDOM() LIMIT 1")
        // Argument count is the fixed marks plus one per group: 3 groups give 2 + 3 = 5.
        val query = RoomSQLiteQuery.acquire(builder.toString(), size + 2)
        if (domain == null) query.bindNull(1) else query.bindString(1, domain)
        query.bindLong(2, if (vip) 1L else 0L)
        // Group arguments start after ip and isVip, so three groups take indexes 3, 4 and 5.
        var index = 3
        for (group in groups) {
            if (group == null) query.bindNull(index) else query.bindString(index, group)
            index++
        }
        val signal = createCancellationSignal()
        (CoroutinesRoom.execute(serverDao.database, false, signal, ServerQueryCallable(serverDao, query, 1)) as ServerEntity?)?.toServer()
    } else {
        // Location change is disabled or the try limit is reached:
        // pick a random server in the same country
        val country = target.country
        val domain = target.domain
        val vip = ConnectionManager.isVip(this)
        val groups = appSettings.getAllowedProtocolList()
        val builder = newStringBuilder()
        builder.append("SELECT * FROM Servers WHERE country = ")
        builder.append("?")
        builder.append(" AND ip != ")
        builder.append("?")
        builder.append(" AND isVip =")
        builder.append("?")
        builder.append(" AND `group` IN (")
        val size = groups.size
        appendPlaceholders(builder, size)
        builder.append(") ORDER BY RANDOM() LIMIT 1")
        // Three fixed marks (country, ip, isVip), so 3 groups give 6 arguments.
        val query = RoomSQLiteQuery.acquire(builder.toString(), size + 3)
        if (country == null) query.bindNull(1) else query.bindString(1, country)
        if (domain == null) query.bindNull(2) else query.bindString(2, domain)
        query.bindLong(3, if (vip) 1L else 0L)
        // Group arguments start after country, ip and isVip.
        var index = 4
        for (group in groups) {
            if (group == null) query.bindNull(index) else query.bindString(index, group)
            index++
        }
        val signal = createCancellationSignal()
        (CoroutinesRoom.execute(serverDao.database, false, signal, ServerQueryCallable(serverDao, query, 0)) as ServerEntity?)?.toServer()
    }
}
