package com.free.vpn.proxy.hotspot

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query as runQuery
import java.util.concurrent.Callable

/**
 * Runs one prepared query on the websites table: kind 0 gives the first row as a WebSiteEntity
 * (null when none), any other kind every row as a list. A list query (used by a flow that re-runs
 * it) keeps the query; a single-row query releases it after the run.
 */
class WebsiteQueryCallable(
    private val dao: UpsertDao,
    private val query: RoomSQLiteQuery,
    private val kind: Int,
) : Callable<Any?> {
    override fun call(): Any? {
        val cursor = runQuery(dao.db, query, false, null)
        try {
            val url = getColumnIndexOrThrow(cursor, "url")
            val iconUrl = getColumnIndexOrThrow(cursor, "icon_url")
            val title = getColumnIndexOrThrow(cursor, "title")
            val addedAt = getColumnIndexOrThrow(cursor, "added_at")
            val rows = ArrayList<WebSiteEntity>()
            while (cursor.moveToNext()) {
                rows += WebSiteEntity(
                    url = cursor.getString(url),
                    iconUrl = if (cursor.isNull(iconUrl)) null else cursor.getString(iconUrl),
                    title = if (cursor.isNull(title)) null else cursor.getString(title),
                    addedAt = cursor.getLong(addedAt),
                )
                if (kind == 0) break
            }
            return if (kind == 0) rows.firstOrNull() else rows
        } finally {
            cursor.close()
            if (kind == 0) query.release()
        }
    }
}
