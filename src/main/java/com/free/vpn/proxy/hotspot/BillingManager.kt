/*
 * Declares the Play billing operations the app calls: starting the connection, product and offer
 * lookup, the purchase flow and acknowledgement. The product query and the purchase return a
 * Result holding the value or the failure.
 */
package com.free.vpn.proxy.hotspot

import android.app.Activity
import com.android.billingclient.api.Purchase
import com.free.vpn.proxy.hotspot.data.billing.GPOfferInfo
import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.data.model.config.GPSubscriptionItem

/** Google Play subscriptions as the app uses them (BillingManagerImpl, built as PlayBillingRepository). */
interface BillingManager {
    fun startConnection()

    suspend fun isConnected(): Boolean

    suspend fun queryProductDetails(productType: String, productIds: List<String>): Result<ProductDetailsResult>

    /**
     * Not suspending; null when no offer matches the id.
     */
    fun findOfferById(offerId: String): GPOfferInfo?

    suspend fun launchPurchaseFlow(activity: Activity, order: Order, offer: GPOfferInfo, item: GPSubscriptionItem?): Result<Purchase>

    suspend fun acknowledgePurchase(purchase: Purchase, callback: ((String, String?, Purchase) -> Unit)?)
}
