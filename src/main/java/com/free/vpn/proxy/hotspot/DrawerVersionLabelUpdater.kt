/*
 * Waits on the host's drawer through BooleanUtils.awaitDrawer, skipping the wait when there is no
 * drawer. Then it has the helper activity apply pushAccentInfo to the drawer's app version view.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.databinding.LayoutDrawerBinding
import com.free.vpn.proxy.hotspot.ui.main.MainActivity

class DrawerVersionLabelUpdater(
    private val host: MainActivity,
    private val helperHost: MainActivity,
    private val binding: LayoutDrawerBinding
) {
    suspend fun update() {
        host.drawerLayout?.let { BooleanUtils.awaitDrawer(it) }
        with(helperHost) { binding.appVersion.pushAccentInfo() }
    }
}
