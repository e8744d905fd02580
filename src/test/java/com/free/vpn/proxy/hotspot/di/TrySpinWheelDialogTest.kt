package com.free.vpn.proxy.hotspot.di

import com.free.vpn.proxy.hotspot.app.PandaApp
import com.free.vpn.proxy.hotspot.ui.billing.dialog.TrySpinWheelDialog
import com.free.vpn.proxy.hotspot.ui.main.MainActivity
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The try-spin offer as VpnFragment shows it: Hilt_TrySpinWheelDialog hands it the app's settings store when it attaches, before its view reads it. */
@RunWith(RobolectricTestRunner::class)
class TrySpinWheelDialogTest {
    @Test
    fun shownDialogGetsTheAppSettingsStore() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().get()
        val dialog = TrySpinWheelDialog({}, {})
        dialog.showNow(activity.supportFragmentManager, "TrySpinWheelDialog")

        assertSame((activity.application as PandaApp).settingsStore, dialog.settingsStore)
    }
}
