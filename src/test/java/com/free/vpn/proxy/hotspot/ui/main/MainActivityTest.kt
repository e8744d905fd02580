package com.free.vpn.proxy.hotspot.ui.main

import com.free.vpn.proxy.hotspot.ConfigStore
import androidx.lifecycle.Lifecycle
import com.free.vpn.proxy.hotspot.ButtonState
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.ui.components.BaseVpnActionButton
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The launcher screen starts on the main screen, whose VPN button (a Hilt view) reads its injected settings for its text. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun launcherOpensTheMainScreen() {
        ConfigStore.setSplashShowed() // a returning user: no first-launch tutorial
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        assertEquals(Lifecycle.State.RESUMED, activity.lifecycle.currentState)
        assertEquals(R.id.mainFragment, activity.navController.currentDestination!!.id)
        val button = activity.findViewById<BaseVpnActionButton>(R.id.btnVpnAction)
        assertEquals(activity.getString(R.string.button_connect), button.text.toString())
        // the VPN screen's button is a VpnActionButton whose text follows its state
        button.state = ButtonState.Connected
        assertEquals("Disconnect", button.text.toString())
    }
}
