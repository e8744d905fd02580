package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.ui.components.stateview.ExpressStateView
import kotlinx.coroutines.delay

/** After 3 seconds, fades the express state view's bubble from its current alpha to 0 (as HideBubbleTask does for OrangeStateView). */
suspend fun hideAfterDelay(view: ExpressStateView) {
    delay(3000L)
    view.animation = view.animateAlpha(view.bubbleAlpha, 0f)
}
