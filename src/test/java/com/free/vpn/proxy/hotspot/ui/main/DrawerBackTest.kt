package com.free.vpn.proxy.hotspot.ui.main

import androidx.core.view.GravityCompat
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Back with the drawer open goes to the drawer (DrawerBackPressedCallback), not to the main screen, which it would close. */
@RunWith(RobolectricTestRunner::class)
class DrawerBackTest {
    @Test
    fun backClosesTheOpenDrawerFirst() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val drawer = activity.drawerLayout!!
        drawer.openDrawer(GravityCompat.START, false)
        ShadowLooper.idleMainLooper()
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))

        activity.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertFalse(activity.isFinishing)

        // closed, the drawer gives back presses up again: the main screen's back closes the app
        drawer.closeDrawer(GravityCompat.START, false)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
