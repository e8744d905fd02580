/*
 * Draws a full-screen Compose box that shows an options menu, wired to the blur view's options
 * listener, only when blur data was captured at construction; otherwise the box stays empty.
 */
package com.free.vpn.proxy.hotspot

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.free.vpn.proxy.hotspot.data.model.gpt.GptChatState.BlurData
import com.free.vpn.proxy.hotspot.ui.components.BlurView

internal class ContextPopupContent(
    private val blurData: BlurData?,
    private val blurView: BlurView,
) {
    // The animated target state is not used; the popup is drawn from the captured blur data.
    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope, targetState: BlurData?) {
        Box(
            modifier = Modifier.Companion.fillMaxSize(),
            contentAlignment = Alignment.Companion.TopStart
        ) {
            if (blurData != null) {
                // The menu's place inside the full-size box comes from BlurDataAlignment built on
                // the same blur data; TopStart applies only to children without their own
                // alignment.
                val optionsModifier = Modifier.Companion.align(BlurDataAlignment(blurData))
                DatabaseHolder.showOptions(
                    modifier = optionsModifier,
                    blurData = blurData,
                    optionsListener = blurView.optionsListener,
                )
            }
        }
    }
}
