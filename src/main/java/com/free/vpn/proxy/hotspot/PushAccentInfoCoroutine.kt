package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.databinding.LayoutDrawerBinding
import com.free.vpn.proxy.hotspot.ui.main.MainActivity
import kotlinx.coroutines.CoroutineScope

// Waits for the drawer, when there is one, before highlighting the install button
fun pushAccentInfoCoroutine(
    activity: MainActivity,
    mainVM: MainActivity,
    binding: LayoutDrawerBinding,
): suspend CoroutineScope.() -> Unit = {
    val layout = activity.drawerLayout
    if (layout != null) {
        // Suspends only when the activity has a drawer; otherwise the highlight runs at once.
        BooleanUtils.awaitDrawer(layout)
    }
    with(mainVM) { binding.btnOtherInstall.pushAccentInfo() }
}
