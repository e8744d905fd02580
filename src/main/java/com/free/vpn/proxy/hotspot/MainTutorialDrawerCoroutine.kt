/*
 * Sets a back-press callback's enabled flag and launches a DrawerEnableTask with the same flag on
 * the main dispatcher in the drawer wrapper's scope.
 */
package com.free.vpn.proxy.hotspot

import androidx.activity.OnBackPressedCallback
import com.free.vpn.proxy.hotspot.ui.main.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainTutorialDrawerCoroutine(
    private val callback: OnBackPressedCallback,
    private val mainActivity: MainActivity
) {
    operator fun invoke(enabled: Boolean) {
        callback.isEnabled = enabled
        val drawerWrapper = mainActivity.drawerWrapper
        // Without a drawer wrapper, only the callback changes and no task is launched.
        if (drawerWrapper != null) {
            @Suppress("UNCHECKED_CAST")
            drawerWrapper.scope.launch(
                Dispatchers.Main,
                block = DrawerEnableTask(drawerWrapper, enabled, null) as suspend CoroutineScope.() -> Unit
            )
        }
    }
}
