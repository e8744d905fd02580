/*
 * Holds the GPT chat screen's state and turns user actions into repository calls. The UI reads
 * gptState, the paged message history and requestStatus, and postAction is the entry point that
 * changes the state. Send and Regenerate launch a coroutine that copies each GptRequestStatus the
 * repository flow emits into the state. streamListeningJob keeps the latest such coroutine, so
 * StopGenerating can cancel it and BlurRequest can check whether one is running.
 */
package com.free.vpn.proxy.hotspot.ui.chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.free.vpn.proxy.hotspot.AppSettings
import com.free.vpn.proxy.hotspot.AppConfigStore
import com.free.vpn.proxy.hotspot.ChatGptMessageEntity
import com.free.vpn.proxy.hotspot.ChatRepository
import com.free.vpn.proxy.hotspot.orDefault
import com.free.vpn.proxy.hotspot.data.model.gpt.GptAction
import com.free.vpn.proxy.hotspot.data.model.gpt.GptChatState
import com.free.vpn.proxy.hotspot.data.model.gpt.GptRequestStatus
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ChatFragmentVM(
    private val settingsStore: AppConfigStore,
    private val appSettings: AppSettings,
    val repository: ChatRepository
) : ViewModel() {

    /**
     * Mutable backing flow that starts from a default GptChatState. Changes in this class go
     * through update, so each copy is applied against the latest value.
     */
    val _gptState: MutableStateFlow<GptChatState> = MutableStateFlow<GptChatState>(GptChatState())
    val gptState: StateFlow<GptChatState> = _gptState.asStateFlow()

    /**
     * cachedIn keeps the paged data in viewModelScope, so new collectors share it instead of
     * reloading.
     */
    val pagingData: Flow<PagingData<ChatGptMessageEntity>> =
        repository.messagesFlow.cachedIn(viewModelScope)
    val requestStatus: GptRequestStatus
        get() = gptState.value.requestStatus
    /**
     * Latest launched stream coroutine, null until the first one is launched.
     */
    private var streamListeningJob: Job? = null

    suspend fun shouldBlockUI(): Boolean = repository.needsBillingMessage()

    suspend fun userMessagesCount(): Int = repository.getUserMessagesCount()

    private fun repositoryCall(block: suspend (ChatRepository) -> Flow<GptRequestStatus>) {
        streamListeningJob = viewModelScope.launch(block = {
            block(repository)
                .collect {
                    _gptState.update { gptState ->
                        gptState.copy(requestStatus = it)
                    }
                }
        })
    }

    fun postAction(action: GptAction) {
        when (action) {
            is GptAction.Send -> {
                // A Send cancels the stream still running, so only one stream updates the status
                // and StopGenerating reaches it.
                streamListeningJob?.cancel()
                // Each status the send flow emits replaces requestStatus, and cancelling this job
                // stops further updates.
                streamListeningJob = viewModelScope.launch(block = {
                    repository.sendQuestion(action.text)
                        .collect {
                            _gptState.update { gptState ->
                                gptState.copy(requestStatus = it)
                            }
                        }
                })
            }

            is GptAction.Regenerate -> {
                streamListeningJob = viewModelScope.launch(block = {
                    repository.regenerate()
                        .collect {
                            _gptState.update { gptState ->
                                gptState.copy(requestStatus = it)
                            }
                        }
                })
            }

            is GptAction.StopGenerating -> {
                streamListeningJob?.cancel()
                // Sets the status back to Idle and the remaining positional fields to false, false
                // and null.
                _gptState.update { gptState ->
                    gptState.copy(GptRequestStatus.Idle, false, false, null)
                }
                return
            }

            is GptAction.RequestMessageLimitPopup -> {
                // Same reset with the third field true. The running stream is not cancelled, so
                // its later emissions can still overwrite requestStatus.
                _gptState.update { gptState ->
                    gptState.copy(GptRequestStatus.Idle, false, true, null)
                }
                return
            }

            is GptAction.BlurRequest -> {
                // Blur is only applied while no stream is running
                if (!orDefault(streamListeningJob?.isActive, false))
                    // Applying blur data also hides the limit popup. A request that arrives while
                    // a stream is active is dropped, not queued.
                    _gptState.update { gptState ->
                        gptState.copy(showLimitPopup = false, blurData = action.data.copy())
                    }
                return
            }

            is GptAction.BlurEnd -> {
                // Clears the blur and hides the popup whether or not a stream is running.
                _gptState.update { it.copy(showLimitPopup = false, blurData = null) }
                return
            }
        }
    }
}
