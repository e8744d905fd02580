/*
 * Waits 100 ms, then scrolls the fragment's message list back to its first position.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.ui.chat.ChatGptFragment
import kotlinx.coroutines.delay

class ChatScrollToTopTask(private val fragment: ChatGptFragment) {
    suspend fun run() {
        delay(100L)
        with(fragment.vb.messagesList) { scrollToPosition(0) }
    }
}
