/*
 * After one second, dismisses the fragment tagged SubscriptionCheckDialog if it exists and is a
 * DialogFragment, and otherwise does nothing.
 */
package com.free.vpn.proxy.hotspot

import androidx.fragment.app.DialogFragment
import com.free.vpn.proxy.hotspot.ui.main.MainActivity
import kotlinx.coroutines.delay

internal suspend fun MainActivity.dismissSubscriptionDialog() {
    delay(1000)
    supportFragmentManager.findFragmentByTag("SubscriptionCheckDialog")?.let {
        (it as? DialogFragment)?.dismiss()
    }
}
