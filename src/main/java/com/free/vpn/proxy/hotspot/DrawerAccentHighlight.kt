/*
 * Suspends on BooleanUtils.awaitDrawer with the main activity's drawer layout, skipping that step
 * when the layout is null. It then calls pushAccentInfo on the drawer's FAQ button with the accent
 * activity as receiver, so run must be called from a coroutine.
 */
package com.free.vpn.proxy.hotspot

import androidx.appcompat.widget.AppCompatTextView

import com.free.vpn.proxy.hotspot.databinding.LayoutDrawerBinding
import com.free.vpn.proxy.hotspot.ui.main.MainActivity

class DrawerAccentHighlight(
    private val activity: MainActivity,
    private val accentActivity: MainActivity,
    private val drawerBinding: LayoutDrawerBinding
) {
    suspend fun run() {
        activity.drawerLayout?.let { BooleanUtils.awaitDrawer(it) }
        val btnFaq: AppCompatTextView = drawerBinding.btnFaq
        with(accentActivity) { btnFaq.pushAccentInfo() }
    }
}
