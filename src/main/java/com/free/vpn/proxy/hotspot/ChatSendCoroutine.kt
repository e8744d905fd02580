/*
 * Sends the chat input's text as a GptAction.Send and then clears the field; when the view model
 * says the UI should be blocked, it launches TrialEndedCoroutine instead and leaves the input as
 * it is.
 */
package com.free.vpn.proxy.hotspot

import androidx.appcompat.widget.AppCompatEditText
import com.free.vpn.proxy.hotspot.data.model.gpt.GptAction
import com.free.vpn.proxy.hotspot.ui.chat.ChatGptFragment
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.sendChatMessage(
    fragment: ChatGptFragment,
    input: AppCompatEditText
) {
    if (fragment.vm.shouldBlockUI()) {
        CoroutineUtilsBase.launch(this, TrialEndedCoroutine(fragment, null))
    } else {
        val text = input.text.toString()
        fragment.vm.postAction(GptAction.Send(text))
        input.text?.clear()
    }
}
