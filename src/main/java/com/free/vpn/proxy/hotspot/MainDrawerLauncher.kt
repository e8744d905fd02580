/*
 * Suspends on the drawer layout's awaitLayout when drawerLayout is not null, then runs bindDrawer
 * on the drawer binding in a coroutine.
 */
package com.free.vpn.proxy.hotspot

import androidx.lifecycle.lifecycleScope
import com.free.vpn.proxy.hotspot.databinding.LayoutDrawerBinding
import com.free.vpn.proxy.hotspot.ui.main.MainActivity
import kotlinx.coroutines.launch

class MainDrawerLauncher(
    val activity: MainActivity,
    val lifecycleActivity: MainActivity,
    val drawerBinding: LayoutDrawerBinding,
) {
    suspend fun start() {
        activity.drawerLayout?.awaitLayout()
        // launch returns at once, so start finishes before bindDrawer runs, and the job is
        // cancelled along with the activity's lifecycle scope.
        lifecycleActivity.lifecycleScope.launch {
            bindDrawer(drawerBinding)
        }
    }
}
