/*
 * Shows or hides the sandbox button each time the drawer changes state, using the
 * "sandbox_enabled" flag in the owner's settings, so a change to that flag shows on the next drag,
 * open or close.
 */
package com.free.vpn.proxy.hotspot.ui.main.drawer

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import com.free.vpn.proxy.hotspot.AppSettingsEditor
import com.free.vpn.proxy.hotspot.DrawerNavigationPresenter

class DrawerStateListener(
    private val owner: DrawerNavigationPresenter,
) : DrawerLayout.DrawerListener {

    override fun onDrawerStateChanged(newState: Int) {
        val sandboxButton = owner.drawerBinding.btnSandbox

        // owner.settings must be an AppSettingsEditor here, or the cast throws ClassCastException.
        if ((owner.settings as AppSettingsEditor).getBoolean("sandbox_enabled")) {
            sandboxButton.visibility = View.VISIBLE
        } else {
            sandboxButton.visibility = View.GONE
        }
    }

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
    }

    override fun onDrawerOpened(drawerView: View) {
    }

    override fun onDrawerClosed(drawerView: View) {
    }
}
