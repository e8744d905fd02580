package com.free.vpn.proxy.hotspot

import androidx.core.view.GravityCompat
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Opens the drawer while the main screen's tutorial shows (its steps point at the drawer's entries) and closes it after. */
class DrawerEnableTask(private val presenter: DrawerNavigationPresenter, private val enabled: Boolean, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val drawer = presenter.drawerLayout ?: return
        if (enabled) drawer.openDrawer(GravityCompat.START, false) else drawer.closeDrawer(GravityCompat.START, false)
    }
}
