/*
 * Runs one question round for a flow: the repository builds an optional user message and a bot
 * message, both are stored, and unless billing is needed the request goes out in a batch whose
 * callback gets the bot message. Collectors see Loading, then Idle or Failed; cancellation flags
 * the bot message as an error and rethrows.
 */
package com.free.vpn.proxy.hotspot.data.remote

import androidx.room.CoroutinesRoom
import com.free.vpn.proxy.hotspot.AppLogger
import com.free.vpn.proxy.hotspot.ChatGptMessageDaoImpl
import com.free.vpn.proxy.hotspot.ChatGptMessageEntity
import com.free.vpn.proxy.hotspot.DaoCallable
import com.free.vpn.proxy.hotspot.data.model.gpt.GptRequestStatus
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

internal class SendQuestionCollector(
    private val repository: ChatGPTRepository,
    private val userRequest: String?,
) {
    suspend operator fun invoke(collector: FlowCollector<GptRequestStatus>) {
        val dao = repository.dao
        val needBilling: Boolean = repository.needsBillingMessage()
        val msgPair: Pair<ChatGptMessageEntity?, ChatGptMessageEntity> =
            repository.createMessages(userRequest, needBilling)
        val userMessage: ChatGptMessageEntity? = msgPair.first
        val botMessage: ChatGptMessageEntity = msgPair.second
        collector.emit(GptRequestStatus.Loading)
        // Mutable holder shared with the callback; the catch blocks read it, so they flag whatever
        // bot message it holds when the failure happens.
        val currentBotMessage = Ref.ObjectRef<ChatGptMessageEntity>()
        currentBotMessage.element = botMessage
        try {
            if (userMessage != null) {
                // Messages are stored before sending, so a later failure still has a row to mark
                // as an error.
                dao.insert(userMessage, botMessage)
            } else {
                dao.insert(botMessage)
            }
            // No request is sent when billing is needed
            if (!needBilling) {
                val request: com.free.vpn.proxy.hotspot.data.model.gpt.GptRequest =
                    repository.createRequest(userRequest)
                repository.sendBatch(
                    request,
                    SendQuestionCallback(
                        repository,
                        botMessage,
                        currentBotMessage,
                        Regex("\"content\":\"(.*?)\"")
                    )
                )
            }
            // Reached once sendBatch returns without throwing, or at once when billing skips the
            // request.
            collector.emit(GptRequestStatus.Idle)
        } catch (e: CancellationException) {
            AppLogger.logError(e)
            // Lets the error insert finish in an already cancelled coroutine; the rethrow keeps
            // cancellation propagating.
            withContext(NonCancellable) {
                currentBotMessage.element?.let { dao.insert(it.copy(isError = true)) }
            }
            throw e
        } catch (e: Exception) {
            AppLogger.logError(e)
            val element = currentBotMessage.element
            // A bot message with text keeps it and is only flagged; the user message stays
            // unchanged.
            if (!element.message.isNullOrEmpty()) {
                dao.insert(element.copy(isError = true))
            } else {
                // The bot message got no text: hand it to the DAO callable and mark the question failed
                val daoImpl = dao as ChatGptMessageDaoImpl
                // Passing true runs the callable inside a Room transaction on the DAO's database.
                CoroutinesRoom.execute(daoImpl.db, true, DaoCallable(1, daoImpl, element))
                if (userMessage != null) {
                    dao.insert(userMessage.copy(isError = true))
                }
            }
            // Non-cancellation errors end with Failed instead of rethrowing, so the flow completes
            // normally.
            collector.emit(GptRequestStatus.Failed)
        }
    }
}
