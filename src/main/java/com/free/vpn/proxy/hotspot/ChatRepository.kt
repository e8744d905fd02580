package com.free.vpn.proxy.hotspot

import androidx.paging.PagingData
import com.free.vpn.proxy.hotspot.data.model.gpt.GptRequestStatus
import kotlinx.coroutines.flow.Flow

/** The GPT chat: the stored messages, the free-message limit and asking (or asking again). */
interface ChatRepository {
    val messagesFlow: Flow<PagingData<ChatGptMessageEntity>>

    suspend fun needsBillingMessage(): Boolean

    suspend fun getUserMessagesCount(): Int

    /** Sends the user's question; null asks the last one again. */
    suspend fun sendQuestion(userRequest: String?): Flow<GptRequestStatus>

    suspend fun regenerate(): Flow<GptRequestStatus>
}
