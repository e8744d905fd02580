/*
 * After three seconds, starts an animation that fades the state view's bubble from its current
 * alpha to zero.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.ui.components.stateview.OrangeStateView
import kotlinx.coroutines.delay

class HideBubbleTask(private val stateView: OrangeStateView) {

    suspend fun run() {
        delay(3000L)
        stateView.animation = stateView.animateAlpha(stateView.bubbleAlpha, 0f)
    }
}
