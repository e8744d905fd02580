package com.free.vpn.proxy.hotspot.compose

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.free.vpn.proxy.hotspot.BalloonBuilder
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowOrientationRules
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The settings screen's tooltips: built with the app's BalloonBuilder, shown at an anchor, gone after their time. */
@RunWith(RobolectricTestRunner::class)
class BalloonBuilderTest {
    @Test
    fun tooltipShowsAtItsAnchorAndDismissesItself() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val anchor = View(activity)
        activity.setContentView(FrameLayout(activity).apply { addView(anchor, 100, 100) })
        val builder = BalloonBuilder(activity).apply {
            autoDismissDuration = 3000
            alpha = 0.6f
            textSize = 14f
            setArrowOrientation(ArrowOrientation.BOTTOM)
            text = "Tip"
        }
        // Choosing an orientation fixes it: the arrow no longer turns toward the anchor.
        assertEquals(ArrowOrientationRules.ALIGN_FIXED, builder.arrowAlignment)
        val balloon = builder.build()
        balloon.showAlignTop(anchor)
        ShadowLooper.idleMainLooper()
        assertTrue(balloon.isShowing)
        ShadowLooper.idleMainLooper(3500, TimeUnit.MILLISECONDS)
        assertFalse(balloon.isShowing)
    }

    @Test
    fun tooltipLeftAtDefaultAlphaIsVisible() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val balloon = BalloonBuilder(activity).apply { text = "Tip" }.build()
        // The websites hint sets no alpha: it must show opaque, not fully transparent.
        assertEquals(1f, balloon.getContentView().alpha, 0f)
    }
}
