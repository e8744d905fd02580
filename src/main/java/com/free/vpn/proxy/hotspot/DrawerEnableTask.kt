package com.free.vpn.proxy.hotspot

import androidx.core.view.GravityCompat
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Closes the drawer once the tutorial's bubble is gone. While a bubble shows the drawer follows its step:
 * MainActivity.handleTutorialStep opens it only for the steps on its entries, so a screen's own step is not covered.
 */
class DrawerEnableTask(private val presenter: DrawerNavigationPresenter, private val enabled: Boolean, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!enabled) presenter.drawerLayout?.closeDrawer(GravityCompat.START, false)
    }
}
