/*
 * Saves the response held in the ref through a Room transaction, but only when its message is null
 * or empty; other responses are left alone.
 */
package com.free.vpn.proxy.hotspot.data.remote

import androidx.room.CoroutinesRoom
import com.free.vpn.proxy.hotspot.ChatGptMessageDaoImpl
import com.free.vpn.proxy.hotspot.ChatGptMessageEntity
import com.free.vpn.proxy.hotspot.DaoCallable
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.saveEmptyAiResponse(
    repository: ChatGPTRepository,
    aiResponse: Ref.ObjectRef<ChatGptMessageEntity>,
) {
    if (aiResponse.element.message.isNullOrEmpty()) {
        // The cast gives access to the database handle that the transaction call needs.
        val dao = repository.dao as ChatGptMessageDaoImpl
        // Runs the DAO operation for the response inside a Room transaction
        CoroutinesRoom.execute(dao.db, true, DaoCallable(1, dao, aiResponse.element))
    }
}
