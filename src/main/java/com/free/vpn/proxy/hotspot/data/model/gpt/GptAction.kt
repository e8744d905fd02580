/*
 * Defines the closed set of chat screen actions, so a `when` over GptAction must handle every
 * case.
 */
package com.free.vpn.proxy.hotspot.data.model.gpt

sealed interface GptAction {
    data class BlurRequest(val data: GptChatState.BlurData) : GptAction
    object BlurEnd : GptAction
    object RequestMessageLimitPopup : GptAction
    data class Send(val text: String) : GptAction
    object Regenerate : GptAction
    object StopGenerating : GptAction
}
