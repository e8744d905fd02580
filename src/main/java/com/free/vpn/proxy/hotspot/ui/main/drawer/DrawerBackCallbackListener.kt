/*
 * Keeps the back-press callback enabled only while the drawer is open, so back closes an open
 * drawer and otherwise goes to the other handlers.
 */
package com.free.vpn.proxy.hotspot.ui.main.drawer

import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.drawerlayout.widget.DrawerLayout

class DrawerBackCallbackListener(
    private val callback: OnBackPressedCallback
) : DrawerLayout.DrawerListener {
    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}
    override fun onDrawerStateChanged(newState: Int) {}
    override fun onDrawerClosed(drawerView: View) {
        callback.isEnabled = false
    }

    override fun onDrawerOpened(drawerView: View) {
        callback.isEnabled = true
    }
}
