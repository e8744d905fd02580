/*
 * Closes the drawer on the start edge when back is pressed; if the owner has no drawer layout, the
 * press is still taken and nothing happens.
 */
package com.free.vpn.proxy.hotspot.ui.main.drawer

import androidx.activity.OnBackPressedCallback
import androidx.core.view.GravityCompat
import com.free.vpn.proxy.hotspot.DrawerNavigationPresenter

class DrawerBackPressedCallback(
    private val owner: DrawerNavigationPresenter,
    enabled: Boolean,
) : OnBackPressedCallback(enabled) {

    override fun handleOnBackPressed() {
        val drawerLayout = owner.drawerLayout ?: return
        drawerLayout.closeDrawer(GravityCompat.START)
    }
}
