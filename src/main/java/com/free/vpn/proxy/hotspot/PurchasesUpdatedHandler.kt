/*
 * Holds at most one waiting purchase flow and completes it with Google Play's next purchases
 * answer.
 */
package com.free.vpn.proxy.hotspot

import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CompletableDeferred

/** The billing client's purchases listener: completes the purchase flow waiting for Google Play's answer. */
class PurchasesUpdatedHandler(private val manager: BillingManagerImpl, kind: Int) {
    var pending: CompletableDeferred<Result<List<Purchase>>>? = null

    fun onPurchasesUpdated(result: BillingResultInfo, purchases: List<Purchase>?) {
        // With no waiter, the update is dropped. Pending is cleared before completing, so a waiter
        // gets a single answer. Success needs code 0 and at least one purchase.
        val waiter = pending ?: return
        pending = null
        waiter.complete(
            if (result.responseCode == 0 && !purchases.isNullOrEmpty()) Result.success(purchases)
            else Result.failure(com.free.vpn.proxy.hotspot.data.billing.GPBillingManager.BillingError(result.debugMessage))
        )
    }
}
