/*
 * Holds immutable chat screen state, whose defaults describe an idle request with no cursor, no
 * limit popup and no blur.
 */
package com.free.vpn.proxy.hotspot.data.model.gpt

import android.graphics.Rect
import android.view.View
import com.free.vpn.proxy.hotspot.CornerRadii

data class GptChatState(
    val requestStatus: GptRequestStatus = GptRequestStatus.Idle,
    val showCursor: Boolean = false,

    val showLimitPopup: Boolean = false,
    val blurData: BlurData? = null
) {

    /**
     * Snapshot of one message's view, id, content, role and screen rect.
     */
    data class BlurData(
        val targetView: View,
        val messageId: String,
        val messageContent: String?,
        val isAssistantMessage: Boolean,
        val targetItemRect: Rect,
        val corners: CornerRadii? = null,
    )
}
