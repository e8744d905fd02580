/*
 * Finds one Servers row for a VIP flag and a set of groups, either at random or ordered by optimal
 * then load, by building a Room query with one placeholder per group and running it through
 * ServerQueryCallable.
 */
package com.free.vpn.proxy.hotspot

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery

class ServerDaoImpl(@JvmField val database: RoomDatabase) : TagInterface {
    @JvmField
    val insertionAdapter = InsertStatementFactory(this, database, 1)

    @JvmField
    val clearStatement = ClearStatement(this, database, 1)

    override fun findRandomServer(isVip: Boolean, groups: List<String>): ServerEntity? =
        findServer(isVip, groups, "RANDOM()")

    /** The optimal server with the lowest load of the given VIP status and protocol groups. */
    fun findBestServer(isVip: Boolean, groups: List<String>): ServerEntity? =
        findServer(isVip, groups, "optimal DESC, load ASC")

    private fun findServer(isVip: Boolean, groups: List<String>, order: String): ServerEntity? {
        // With no groups the clause reads IN (), which SQLite accepts and matches against no row.
        val placeholders = groups.joinToString(",") { "?" }
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM Servers WHERE isVip = ? AND `group` IN ($placeholders) ORDER BY $order LIMIT 1",
            groups.size + 1
        )
        query.bindLong(1, if (isVip) 1L else 0L)
        // Slot 1 holds the VIP flag, so group i goes to slot i + 2: groups [a, b] fill slots 2 and
        // 3, matching the acquire count of 3.
        groups.forEachIndexed { i, group -> query.bindString(i + 2, group) }
        return ServerQueryCallable(this, query, 0).call() as ServerEntity?
    }
}
