/*
 * Implements SubscriptionCallback by opening the activity's subscription screen with the VIP
 * overlay requested.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.ui.main.MainActivity

class SubscriptionOpener(
    val activity: MainActivity
) : SubscriptionCallback {

    override fun openSubscription() {
        activity.openSubscriptionScreen(showVipOverlay = true)
    }
}
