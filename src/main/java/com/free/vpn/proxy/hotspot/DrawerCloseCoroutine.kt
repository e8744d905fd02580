/*
 * Suspends until the activity's drawer has closed, if it has one, then runs the callback.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.ui.main.MainActivity

@Suppress("DuplicatedCode")
internal suspend fun drawerCloseCoroutine(activity: MainActivity, onDone: () -> Unit) {
    val drawerLayout = activity.drawerLayout
    if (drawerLayout != null) {
        BooleanUtils.awaitDrawerClosed(drawerLayout)
    }
    // This runs even when there is no drawer.
    onDone()
}
