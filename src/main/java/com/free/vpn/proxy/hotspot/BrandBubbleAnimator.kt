/*
 * Suspends for three seconds, then sets the view's animation to a fade of bubbleAlpha down to
 * zero, whose callback clears the view's animation.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.ui.components.stateview.CustomBrandView
import kotlinx.coroutines.delay

class BrandBubbleAnimator(
    private val view: CustomBrandView
) {
    suspend fun animate() {
        delay(3000)

        view.animation = view.animateAlpha(view.bubbleAlpha, 0f) {
            view.clearAnimation()
        }
    }
}
