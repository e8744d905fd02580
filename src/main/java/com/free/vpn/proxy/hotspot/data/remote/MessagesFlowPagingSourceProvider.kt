package com.free.vpn.proxy.hotspot.data.remote

import androidx.paging.PagingSource
import androidx.room.RoomSQLiteQuery
import com.free.vpn.proxy.hotspot.ChatGptMessageDaoImpl
import com.free.vpn.proxy.hotspot.ChatGptMessageEntity
import com.free.vpn.proxy.hotspot.GptMessagePagingSource

/**
 * Provides a PagingSource function that creates a PagingSource of ChatGptMessageEntity items
 * sourced from the repository's underlying DAO.
 *
 * Invoking this object returns a PagingSource backed by a SQL query that orders GPT messages
 * by createdAt in descending order.
 *
 * @param repository The ChatGPTRepository that exposes the DAO to create the PagingSource.
 */
private class MessagesFlowPagingSourceProvider(
    private val repository: ChatGPTRepository
) : Function0<PagingSource<Int, ChatGptMessageEntity>> {
    /**
     * Creates and returns a PagingSource backed by the DAO's database for GPT messages.
     *
     * @return A PagingSource<Int, ChatGptMessageEntity> that loads GPT message entities from the database.
     */
    override fun invoke(): PagingSource<Int, ChatGptMessageEntity> {
        // The cast ties this provider to ChatGptMessageDaoImpl; any other dao implementation
        // throws ClassCastException here.
        val dao = repository.dao as ChatGptMessageDaoImpl
        // The query has no bind arguments, so the count is 0; rows come back newest first by
        // createdAt.
        val query = RoomSQLiteQuery.acquire(
            "SELECT `GptMessage`.`messageId` AS `messageId`, `GptMessage`.`role` AS `role`, `GptMessage`.`createdAt` AS `createdAt`, `GptMessage`.`content` AS `content`, `GptMessage`.`isError` AS `isError`, `GptMessage`.`isUiMessage` AS `isUiMessage` FROM GptMessage ORDER BY createdAt DESC",
            0
        )
        // Tables observed for invalidation
        val tables = arrayOf("GptMessage")
        // Writes to the GptMessage table invalidate the returned source, so the pager reloads
        // after messages change.
        val db = dao.db
        return GptMessagePagingSource(query, db, tables)
    }
}
