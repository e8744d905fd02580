package com.free.vpn.proxy.hotspot.ui.main.drawer

import androidx.activity.OnBackPressedCallback
import androidx.core.view.GravityCompat
import com.free.vpn.proxy.hotspot.DrawerWrapper

class DrawerBackPressedCallback(
    private val owner: DrawerWrapper,
    enabled: Boolean,
) : OnBackPressedCallback(enabled) {

    /**
     * Consumes the back press by closing the start drawer. It does not disable itself.
     */
    override fun handleOnBackPressed() {
        val drawerLayout = owner.drawerLayout
        drawerLayout.closeDrawer(GravityCompat.START)
    }
}
