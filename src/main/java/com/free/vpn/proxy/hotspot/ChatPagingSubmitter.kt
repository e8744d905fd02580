/*
 * Hands each page stream of chat messages to the fragment's chat adapter, suspending while
 * submitData runs.
 */
package com.free.vpn.proxy.hotspot

import androidx.paging.PagingData
import com.free.vpn.proxy.hotspot.ui.chat.ChatGptFragment

class ChatPagingSubmitter(val fragment: ChatGptFragment) {
    suspend fun submit(pagingData: PagingData<ChatGptMessageEntity>) {
        fragment.chatAdapter.submitData(pagingData)
    }
}
