/*
 * Waits until MainActivity's lifecycle is at least STARTED, then registers an
 * ActivityNavigationListener on navController.
 */
package com.free.vpn.proxy.hotspot

import androidx.lifecycle.withStarted

import com.free.vpn.proxy.hotspot.ui.main.MainActivity

internal suspend fun MainActivity.addNavListenerOnStarted() {
    lifecycle.withStarted {
        navController.addOnDestinationChangedListener(ActivityNavigationListener(this@addNavListenerOnStarted))
    }
}
