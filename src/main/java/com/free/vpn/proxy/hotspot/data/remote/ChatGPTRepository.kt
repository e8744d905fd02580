/*
 * Serves a paged view of stored chat messages and builds, sends and streams model requests for the
 * chat. Messages are read from the DAO. createMessages prepares the rows for a turn: user and
 * assistant, or user and billing. createRequest turns stored history plus the new question into a
 * GptRequest that fits a token budget. Sending is handed to helper blocks that receive this
 * repository. Limits and the model name come from the stored GPT config, falling back to a default
 * config. regenerate is sendQuestion with a null question, so both builders work from stored
 * history instead of a new user turn.
 */
package com.free.vpn.proxy.hotspot.data.remote

import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.free.vpn.proxy.hotspot.AppSettings
import com.free.vpn.proxy.hotspot.ChatGptMessageDao
import com.free.vpn.proxy.hotspot.ChatGptMessageEntity
import com.free.vpn.proxy.hotspot.ChatRepository
import com.free.vpn.proxy.hotspot.CoroutineUtils
import com.free.vpn.proxy.hotspot.DefaultCascadeConfig
import com.free.vpn.proxy.hotspot.SettingsStore
import com.free.vpn.proxy.hotspot.countTokens
import com.free.vpn.proxy.hotspot.data.model.config.GptConfig
import com.free.vpn.proxy.hotspot.data.model.gpt.GptMessage
import com.free.vpn.proxy.hotspot.data.model.gpt.GptRequest
import com.free.vpn.proxy.hotspot.data.model.gpt.GptRequestStatus
import com.free.vpn.proxy.hotspot.data.model.gpt.GptResponse
import com.free.vpn.proxy.hotspot.data.model.gpt.Role
import com.free.vpn.proxy.hotspot.data.remote.api.gpt.GptApi
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.OkHttpClient
import okhttp3.sse.EventSources

class ChatGPTRepository(
    internal val gptApi: GptApi,
    internal val dao: ChatGptMessageDao,
    private val settingsStore: SettingsStore,
    private val settings: AppSettings,
) : ChatRepository {
    /**
     * Builds server-sent-event sources on an OkHttpClient with default settings, created once per
     * repository instance.
     */
    internal val eventSourcesFactory = EventSources.createFactory(OkHttpClient.Builder().build())
    /**
     * Loads 20 rows first, then pages of 10, with no placeholders. Paging calls the factory again
     * after each invalidation, so every call must return a new source.
     */
    override val messagesFlow =
        Pager(
            PagingConfig(
                pageSize = 10,
                enablePlaceholders = false,
                initialLoadSize = 20,
            ),
            pagingSourceFactory = { dao.getMessagesPagingSource() }
        ).flow
            .flowOn(Dispatchers.IO)

    override suspend fun needsBillingMessage(): Boolean {
        // If user has active subscription, no need for billing message
        if (settings.subscriptionStatus.isActive) return false

        // Strictly greater than the limit: with a limit of 5, five stored assistant replies still
        // return false and a sixth returns true.
        val freeMessagesLimitExceeded =
            dao.countAssistantMessages() > FREE_MESSAGES_LIMIT
        return freeMessagesLimitExceeded
    }

    override suspend fun regenerate(): Flow<GptRequestStatus> {
        return sendQuestion(null)
    }

    /**
     * Runs the count on the IO dispatcher so callers on the main thread do not block.
     */
    override suspend fun getUserMessagesCount() = withContext(Dispatchers.IO) {
        dao.countUserMessages()
    }

    internal suspend fun createMessages(
        userRequest: String?,
        uiMessage: Boolean
    ): Pair<ChatGptMessageEntity?, ChatGptMessageEntity> {
        // A null request, as in regenerate, yields no new user row; a blank but non-null request
        // still yields one.
        val userMessage =
            if (userRequest != null) {
                ChatGptMessageEntity(
                    id = CoroutineUtils.generateId(),
                    role = Role.User.key,
                    createdAt = System.currentTimeMillis(),
                    message = userRequest,
                )
            } else {
                null
            }
        if (uiMessage) {
            // The +1 ms timestamp makes the billing row sort after the user row created in the
            // same call.
            val billingMessage =
                ChatGptMessageEntity(
                    id = CoroutineUtils.generateId(),
                    role = Role.Billing.key,
                    createdAt = System.currentTimeMillis() + 1,
                    message = "",
                    isUiMessage = true,
                )
            return Pair(userMessage, billingMessage)
        } else {
            // A non-blank question always gets a fresh empty assistant row timed just after it,
            // ready to be filled by the reply.
            return if (!userRequest.isNullOrBlank()) {
                // New message
                Pair(
                    userMessage,
                    ChatGptMessageEntity(
                        id = CoroutineUtils.generateId(),
                        role = Role.Assistant.key,
                        createdAt = System.currentTimeMillis() + 1,
                        message = "",
                    ),
                )
            } else {
                // With no new question, the turn is rebuilt from the first stored row marked
                // isError, in the order the DAO returns rows.
                val messages = dao.getAllMessages()
                val errorMessage = messages.find { it.isError }
                if (errorMessage != null) {
                    when (Role.parse(errorMessage.role)) {
                        // A failed user message is re-sent with a new timestamp and its error flag
                        // cleared, and a fresh assistant row follows it. Any userMessage built
                        // above is dropped in this case.
                        Role.User -> {
                            Pair(
                                errorMessage.copy(
                                    createdAt = System.currentTimeMillis(),
                                    isError = false,
                                ),
                                ChatGptMessageEntity(
                                    id = CoroutineUtils.generateId(),
                                    role = Role.Assistant.key,
                                    createdAt = System.currentTimeMillis() + 1,
                                    message = "",
                                ),
                            )
                        }

                        // A failed reply keeps its row id, but its text is blanked and its flag
                        // cleared, so the retry overwrites the same row.
                        Role.Assistant -> {
                            Pair(
                                userMessage,
                                errorMessage.copy(
                                    createdAt = System.currentTimeMillis() + 1,
                                    isError = false,
                                    message = "",
                                ),
                            )
                        }

                        else -> Pair(
                            userMessage,
                            errorMessage,
                        )
                    }
                } else {
                    // Assistant reply
                    Pair(
                        userMessage,
                        ChatGptMessageEntity(
                            id = CoroutineUtils.generateId(),
                            role = Role.Assistant.key,
                            createdAt = System.currentTimeMillis() + 1,
                            message = "",
                        ),
                    )
                }
            }
        }
    }

    internal suspend fun createRequest(userRequest: String?): GptRequest {
        val historyTokensLimit = getGptHistoryTokensLimit()
        // A null question reserves no tokens, so the whole history limit goes to history.
        val currentRequestTokenCount = userRequest?.countTokens() ?: 0L
        // For example, with the default limit of 3600 and a 600-token question, history may use
        // 3000 tokens.
        val availableSpace = historyTokensLimit - currentRequestTokenCount
        val messagesHistory =
            dao.getAllMessages()
                .filter { !it.isUiMessage }
                .sortedBy { it.createdAt }
                .map { message -> GptMessage(role = message.role, content = message.message) }
                .let {
                    if (userRequest != null) {
                        // A new question carries only the latest two history entries. A regenerate
                        // carries all of them, and both are then trimmed to the budget.
                        it.takeLast(2)
                    } else {
                        it
                    }
                }
        // History is trimmed before the question is appended, so the question itself is never
        // dropped; its tokens were already reserved in availableSpace.
        val mutableMessageList = messagesHistory.trimListByTokensLimit(availableSpace)
        if (userRequest != null) {
            mutableMessageList.add(
                GptMessage(
                    role = Role.User.key,
                    content = userRequest,
                )
            )
        }
        return GptRequest(getGptModel(), true, mutableMessageList)
    }

    private fun List<GptMessage>.trimListByTokensLimit(
        limit: Long
    ): MutableList<GptMessage> {
        // Tokens are counted once for the whole list; each removal then subtracts only that
        // entry's count.
        val listTokenCount = sumOf { it.content.countTokens() }
        var remainingTokenCount = listTokenCount
        return toMutableList().apply {
            // Drops the oldest entries first, since the list is sorted by createdAt, until the
            // total fits or none is left. For example, with 3600 available and entries of 2000,
            // 1000 and 900 tokens (3900 total), only the 2000-token entry is removed.
            while (remainingTokenCount > limit && isNotEmpty()) {
                remainingTokenCount -= removeAt(0).content.countTokens()
            }
        }
    }

    /**
     * Nothing runs until the flow is collected, and each collection starts the producer again with
     * this repository and request.
     */
    suspend fun runRequest(request: GptRequest): Flow<Result<String>> =
        callbackFlow { pRunRequsetProducer(this@ChatGPTRepository, request) }

    override suspend fun sendQuestion(userRequest: String?): Flow<GptRequestStatus> {
        // The flow is cold, so each collection runs the collector anew. flowOn moves that work
        // onto the IO dispatcher.
        return flow { SendQuestionCollector(this@ChatGPTRepository, userRequest)(this) }.flowOn(Dispatchers.IO)
    }

    suspend fun sendQuestion(
        domains: List<String>,
        request: GptRequest
    ): Result<GptResponse> = withContext(Dispatchers.IO) {
        return@withContext SendQuestionBlock(domains, request, this@ChatGPTRepository)(this)
    }

    internal suspend fun sendBatch(
        request: GptRequest,
        onChunk: suspend (message: String) -> Unit
    ) {
        // The Job is held in a shared reference so the body block and its lambdas can set and read
        // the same value.
        val job = Ref.ObjectRef<Job?>()
        val timeOutJobBlock = SendBatchTimeOutJobBlock
        // coroutineScope does not return until every child launched by the body has finished, and
        // a failing child cancels the others.
        coroutineScope {
            pSendBatchBodyBlock(this@ChatGPTRepository, request, job, timeOutJobBlock, onChunk)
        }
    }

    /**
     * Used when the config leaves the limit unset.
     */
    private fun getGptHistoryTokensLimit(): Long =
        getGptConfig().historyTokensLimit ?: 3600L

    private fun getGptModel(): String = getGptConfig().model ?: "gpt-3.5-turbo"

    /**
     * A stored config, when present, replaces the default config as a whole.
     */
    internal fun getGptConfig(): GptConfig = settingsStore.gptConfig ?: DefaultCascadeConfig.gptConfig

    companion object {
        private const val CONTENT_TYPE_HEADER = "Content-Type"
        private const val CONTENT_TYPE = "application/json"
        /**
         * Compared with the number of stored assistant messages in needsBillingMessage.
         */
        private const val FREE_MESSAGES_LIMIT = 5
    }
}
