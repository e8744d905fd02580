/*
 * Reports a Google Play subscription event to MetricManager, together with the offer, the
 * subscription item, the source and the time elapsed since a shared start timestamp.
 */
package com.free.vpn.proxy.hotspot

import com.android.billingclient.api.Purchase
import com.free.vpn.proxy.hotspot.data.billing.GPOfferInfo
import com.free.vpn.proxy.hotspot.data.model.config.GPSubscriptionItem
import com.free.vpn.proxy.hotspot.domain.feature.metric.MetricManager
import java.util.concurrent.atomic.AtomicLong

class SubscriptionEventTracker(
    private val startTime: AtomicLong,
    private val offerInfo: GPOfferInfo,
    private val subscriptionItem: GPSubscriptionItem,
    private val source: String
) : Function3<String, String?, Purchase?, Unit> {

    override fun invoke(event: String, productId: String?, purchase: Purchase?) {
        // The elapsed time is measured on each call against the AtomicLong's current value, so
        // changing that value elsewhere moves the baseline; a start of 1000 and a current time of
        // 4500 give 3500.
        val duration = System.currentTimeMillis() - startTime.get()
        MetricManager.trackGPSubscriptionEvent(
            event,
            productId,
            offerInfo,
            subscriptionItem,
            purchase,
            duration,
            source
        )
    }
}
