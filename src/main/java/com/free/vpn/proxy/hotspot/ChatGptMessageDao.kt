/*
 * Declares the chat message store: a paged read, per-role counts, bulk insert and a full read, all
 * but paging suspending.
 */
package com.free.vpn.proxy.hotspot

import androidx.paging.PagingSource

/** The GPT chat history, newest message first. */
interface ChatGptMessageDao {
    fun getMessagesPagingSource(): PagingSource<Int, ChatGptMessageEntity>

    suspend fun countAssistantMessages(): Int

    suspend fun countUserMessages(): Int

    suspend fun insert(vararg messages: ChatGptMessageEntity)

    suspend fun getAllMessages(): List<ChatGptMessageEntity>
}
