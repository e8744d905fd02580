/*
 * Calls hide on a CustomBrandView in a lazily created MainActivity, then advances the paused main
 * looper's clock to see when the hint bubble's alpha drops.
 */
package com.free.vpn.proxy.hotspot.ui.chat

import com.free.vpn.proxy.hotspot.ui.components.stateview.CustomBrandView
import com.free.vpn.proxy.hotspot.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The state view's hint bubble hide (BrandBubbleAnimator), on MainActivity. */
@RunWith(RobolectricTestRunner::class)
class ChatSendGateTest {
    private val activity by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }

    @Test
    fun hintBubbleFadesOnlyAfterThreeSeconds() {
        val view = CustomBrandView(activity)
        view.bubbleAlpha = 1f

        view.hide()
        // At 2.9 s the bubble is still fully opaque; by 3.4 s in total its alpha has reached zero.
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS)
        assertEquals(1f, view.bubbleAlpha)
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        assertEquals(0f, view.bubbleAlpha)
    }
}
