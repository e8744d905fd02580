/*
 * Inflates the toolbar and wheel layouts through their generated bindings and drives two custom
 * views as their screens would. The badge test sets a count, then zero, and checks the digit text
 * and the container's visibility. The wheel test gives one item all the chance, spins, advances
 * the main looper's fake clock and checks the order of the listener's events.
 */
package com.free.vpn.proxy.hotspot.ui.components

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.data.model.config.SpinItem
import com.free.vpn.proxy.hotspot.databinding.FragmentWheelBinding
import com.free.vpn.proxy.hotspot.databinding.LayoutToolbarBinding
import com.free.vpn.proxy.hotspot.ui.wheel.OnSpinCompleteListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The custom views inflate inside the screens' bindings and keep their rules. */
@RunWith(RobolectricTestRunner::class)
class CustomViewsTest {
    /**
     * The views inflate against AppTheme, so theme attributes their layouts reference resolve as
     * they do in the app.
     */
    private val inflater = LayoutInflater.from(
        ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)
    )

    @Test
    fun toolbarInflatesWithItsSupportBadge() {
        val toolbar = LayoutToolbarBinding.inflate(inflater)
        val badge = toolbar.btnSupportMenu
        // assertSame shows the binding field and the id lookup reach one view instance, not two.
        assertSame(badge, toolbar.root.findViewById(R.id.btnSupportMenu))

        badge.setBadgeCounter(3)
        assertEquals("3", badge.findViewById<TextView>(R.id.badge_counter).text.toString())
        assertEquals(View.VISIBLE, badge.findViewById<View>(R.id.badge_container).visibility)
        // Zero hides the container with INVISIBLE rather than GONE, so the badge keeps its space
        // in the toolbar.
        badge.setBadgeCounter(0)
        assertEquals(View.INVISIBLE, badge.findViewById<View>(R.id.badge_container).visibility)
    }

    @Test
    fun spinWheelWinsTheItemThatHoldsAllTheChance() {
        val wheel = FragmentWheelBinding.inflate(inflater).spinWheel
        // Chances 0, 1 and 0: b holds the whole weight, so a weighted pick can only land on b,
        // whatever the random draw.
        wheel.setData(listOf(item("a", 0f), item("b", 1f), item("c", 0f)))
        val events = ArrayList<String>()
        wheel.setOnSpinCompleteListener(object : OnSpinCompleteListener {
            override fun onStarted() { events += "started" }
            override fun onStopped() { events += "stopped" }
            override fun onCompleted(result: SpinItem) { events += "won ${result.id}" }
            override fun onCanceled() { events += "canceled" }
        })

        wheel.spin()
        // Runs thirteen seconds of fake main-looper time, so the spin and its callbacks finish
        // without real waiting.
        ShadowLooper.idleMainLooper(13, TimeUnit.SECONDS)

        // Stopped comes before the win, and canceled never appears.
        assertEquals(listOf("started", "stopped", "won b"), events)
    }

    private fun item(id: String, chance: Float) = SpinItem(id, id, id, "sub_$id", chance)
}
