package com.free.vpn.proxy.hotspot

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import com.free.vpn.proxy.hotspot.data.model.gpt.GptChatState.BlurData

/**
 * Places the chat message's options next to the message: below it, or above it when there is no
 * room below; at the message's left edge for assistant messages and its right edge for the user's,
 * kept inside the popup.
 */
class BlurDataAlignment(private val blurData: BlurData) : Alignment {
    override fun align(size: IntSize, space: IntSize, layoutDirection: LayoutDirection): IntOffset {
        val rect = blurData.targetItemRect
        val x = if (blurData.isAssistantMessage) rect.left else rect.right - size.width
        val y = if (rect.bottom + size.height <= space.height) rect.bottom else rect.top - size.height
        return IntOffset(
            x.coerceIn(0, maxOf(0, space.width - size.width)),
            y.coerceIn(0, maxOf(0, space.height - size.height)),
        )
    }
}
