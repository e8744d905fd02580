/*
 * Sends a Send action's text through the repository and feeds the resulting flow to
 * collectResults; a null flow collects nothing.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.gpt.GptAction
import com.free.vpn.proxy.hotspot.ui.chat.ChatFragmentVM

import kotlinx.coroutines.flow.collectLatest

suspend fun ChatFragmentVM.sendGptAction(action: GptAction) {
    repository.sendQuestion((action as GptAction.Send).text)
        ?.collectLatest(collectResults())
}
