/*
 * Builds a coroutine block that shows the support message count on the menu badge and switches the
 * chat text and button label between new-message and empty wording.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.ui.support.SupportBottomSheetFragment
import kotlinx.coroutines.CoroutineScope

fun SupportBadgeUpdater(fragment: SupportBottomSheetFragment, count: Int): suspend CoroutineScope.() -> Unit = {
    val binding = fragment.vb

    binding.supportMenu.badge.setBadgeCounter(count)

    if (count > 0) {
        // Only a positive count gets the new-message texts; zero or a negative count gets the
        // empty-state texts.
        binding.chatMessage.text = fragment.getString(R.string.msg_new_messages)
        binding.btnStartChat.text = fragment.getString(R.string.chat)
    } else {
        binding.chatMessage.text = fragment.getString(R.string.msg_no_messages_yet)
        binding.btnStartChat.text = fragment.getString(R.string.msg_start_chat)
    }
}
