/*
 * Submits each paging emission from the fragment's view model, and collectLatest cancels an
 * unfinished submit when newer data arrives.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.ui.chat.ChatGptFragment
import kotlinx.coroutines.flow.collectLatest

suspend fun observeState(fragment: ChatGptFragment) {
    fragment.vm.pagingData.collectLatest(ChatPagingSubmitter(fragment)::submit)
}
