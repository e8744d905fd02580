/*
 * Once the billing source is connected, every subscription-status update after the flow's first
 * emission goes to a CollectNewSettingsAction.
 */
package com.free.vpn.proxy.hotspot

import kotlinx.coroutines.flow.drop

class DropFirstCollectSuspend(private val source: BillingManagerImpl) {
    suspend fun run() {
        if (source.isConnected()) {
            val settings = (source.settings as AccountRepository2)
            settings.getSubscriptionStatusFlow().drop(1).collect(CollectNewSettingsAction(source, 0))
        }
    }
}
