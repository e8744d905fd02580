/*
 * Runs Google Play's purchase flow as one suspend call. It builds the flow parameters, registers a
 * deferred with the client's listener (PurchasesUpdatedHandler) and launches the flow. It then
 * suspends until the listener completes the deferred. Any exception on the way, including the
 * billing errors thrown here, returns as Result.failure.
 */
package com.free.vpn.proxy.hotspot

import android.app.Activity
import com.android.billingclient.api.Purchase
import com.free.vpn.proxy.hotspot.data.billing.GPOfferInfo
import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.data.model.config.GPSubscriptionItem
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

/** Opens Google Play's purchase screen for the offer and waits for the purchase it reports. */
class PurchaseFlowTask(
    private val manager: BillingManagerImpl,
    private val offer: GPOfferInfo,
    private val item: GPSubscriptionItem?,
    private val order: Order,
    private val activity: Activity,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Result<Purchase> {
    override suspend fun invoke(scope: CoroutineScope): Result<Purchase> = try {
        val params = manager.buildBillingFlowParams(offer) ?: manager.throwBillingError("Subscription information is invalid")
        val waiter = CompletableDeferred<Result<List<Purchase>>>()
        // The waiter is registered before launchBillingFlow, so an answer arriving during the
        // launch is not dropped. The listener discards answers while pending is null.
        manager.billingClient.listener.pending = waiter
        val launch = manager.billingClient.launchBillingFlow(activity, params)
        // A non-zero launch code means the purchase screen did not open. The waiter is cleared
        // first, and the thrown error is caught below.
        if (launch.responseCode != 0) {
            manager.billingClient.listener.pending = null
            manager.throwBillingError(launch.debugMessage)
        }
        // The handler completes with success only for a non-empty list, so first() has an element.
        waiter.await().map { it.first() }
    } catch (e: Exception) {
        Result.failure(e)
    }
}
