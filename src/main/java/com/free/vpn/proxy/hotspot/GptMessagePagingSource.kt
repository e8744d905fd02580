/*
 * Wraps a Room query in an offset-keyed PagingSource that loads ChatGptMessageEntity rows page by
 * page. Each load wraps the source SQL in a LIMIT/OFFSET query, reads the cursor into entities and
 * works out the neighbouring page keys. The invalidation observer is added on the first load and
 * removed once the source is invalidated, so a write to a watched table makes the pager build a
 * fresh source.
 */
package com.free.vpn.proxy.hotspot

import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Pages the rows of a GPT message query by offset. A write to any of the given tables
 * invalidates the source, so the pager reloads.
 */
class GptMessagePagingSource(
    private val sourceQuery: RoomSQLiteQuery,
    private val db: RoomDatabase,
    tables: Array<String>,
) : PagingSource<Int, ChatGptMessageEntity>() {
    /**
     * Any change Room reports on the watched tables invalidates this source; a PagingSource does
     * not reload itself, so the pager creates a new one.
     */
    private val observer = object : InvalidationTracker.Observer(tables) {
        override fun onInvalidated(tables: Set<String>) = invalidate()
    }
    /**
     * Lets only the first load add the observer, even when loads run concurrently.
     */
    private val registered = AtomicBoolean(false)

    init {
        // Detaches the observer once the source is invalidated, so a dead source stops receiving
        // table changes.
        registerInvalidatedCallback { db.invalidationTracker.removeObserver(observer) }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ChatGptMessageEntity> =
        withContext(Dispatchers.IO) {
            if (registered.compareAndSet(false, true)) {
                db.invalidationTracker.addWeakObserver(observer)
            }
            // A null key marks the initial load, which starts at row 0.
            val offset = params.key ?: 0
            val argCount = sourceQuery.argCount
            // The source query's own arguments keep positions 1..argCount and LIMIT and OFFSET
            // take the next two; with 2 source arguments, LIMIT binds at 3 and OFFSET at 4.
            val query = RoomSQLiteQuery.acquire("SELECT * FROM ( ${sourceQuery.sql} ) LIMIT ? OFFSET ?", argCount + 2)
            query.copyArgumentsFrom(sourceQuery)
            query.bindLong(argCount + 1, params.loadSize.toLong())
            query.bindLong(argCount + 2, offset.toLong())
            val rows = ArrayList<ChatGptMessageEntity>()
            val cursor = db.query(query)
            try {
                // getColumnIndexOrThrow fails the whole load if the query lacks any expected
                // column.
                val id = cursor.getColumnIndexOrThrow("messageId")
                val role = cursor.getColumnIndexOrThrow("role")
                val createdAt = cursor.getColumnIndexOrThrow("createdAt")
                val content = cursor.getColumnIndexOrThrow("content")
                val isError = cursor.getColumnIndexOrThrow("isError")
                val isUiMessage = cursor.getColumnIndexOrThrow("isUiMessage")
                while (cursor.moveToNext()) {
                    rows.add(
                        ChatGptMessageEntity(
                            cursor.getString(id),
                            if (cursor.isNull(role)) null else cursor.getString(role),
                            cursor.getLong(createdAt),
                            if (cursor.isNull(content)) null else cursor.getString(content),
                            cursor.getInt(isError) != 0,
                            cursor.getInt(isUiMessage) != 0,
                        )
                    )
                }
            } finally {
                // Closing the cursor before releasing the query returns the pooled query object
                // only after its results are no longer read.
                cursor.close()
                query.release()
            }
            // Keys are row offsets: with loadSize 20 and offset 30, prevKey is 10, and at offset
            // 10 maxOf clamps it to 0. A page shorter than loadSize ends the list with a null
            // nextKey; a full page of 20 at offset 30 gives nextKey 50.
            LoadResult.Page(
                data = rows,
                prevKey = if (offset == 0) null else maxOf(0, offset - params.loadSize),
                nextKey = if (rows.size < params.loadSize) null else offset + rows.size,
            )
        }

    /**
     * Restarts about half an initial load before the anchor so that row sits mid-page; anchor 5
     * with initialLoadSize 30 gives maxOf(0, -10) = 0. No anchor yields null, which loads from the
     * start.
     */
    override fun getRefreshKey(state: PagingState<Int, ChatGptMessageEntity>): Int? =
        state.anchorPosition?.let { maxOf(0, it - state.config.initialLoadSize / 2) }
}
