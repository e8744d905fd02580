/*
 * Runs a Google Play subscription purchase from start to finish and reports the outcome as a
 * Result rather than throwing. It first requires a logged-in email, then launches the billing flow
 * for the offer and takes the first purchase from the awaited result. Next it stores the purchase
 * params, registers the subscription with the account repository, applies the response to settings
 * and acknowledges the purchase. Two event loggers trace each stage: one is built from the offer,
 * the item and a random id, the other from the order. Any exception falls to the catch blocks,
 * which log it and return failure.
 */
package com.free.vpn.proxy.hotspot

import android.app.Activity

import com.android.billingclient.api.Purchase
import com.free.vpn.proxy.hotspot.data.billing.GPBillingManager
import com.free.vpn.proxy.hotspot.data.billing.GPOfferInfo
import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.data.model.config.GPSubscriptionItem
import com.free.vpn.proxy.hotspot.data.remote.AccountRepository

import java.util.UUID
import java.util.concurrent.atomic.AtomicLong

class SubscriptionPurchaseFlow(
    private val billingManager: BillingManagerImpl,
    private val offerInfo: GPOfferInfo,
    private val subscriptionItem: GPSubscriptionItem,
    private val order: Order,
    private val activity: Activity
) {
    suspend fun run(): kotlin.Result<Unit> {
        val email = AtomicLong(System.currentTimeMillis())
        val invoke = GetEventInformationBalloonFactory(email, offerInfo, subscriptionItem, UUID.randomUUID().toString())
        val eventCreationTime = ChatGptActionLambda(0, AtomicLong(System.currentTimeMillis()), order)

        try {
            // Checked before any event is logged, so a missing login records only the error events
            // from the BillingError handler.
            if (billingManager.settings.email.isEmpty()) {
                throw GPBillingManager.BillingError("You're not logged in")
            }

            eventCreationTime.invoke("CreateOrderRequest", null)
            invoke.invoke("GoogleBillingLaunch", null, null)
            // A null from buildBillingFlowParams goes to throwBillingError with the
            // invalid-subscription message.
            val flowParams = BillingManagerImpl.buildBillingFlowParams(billingManager, offerInfo)
                ?: BillingManagerImpl.throwBillingError(billingManager, "Subscription information is invalid")
            billingManager.billingClient.launchBillingFlow(activity, flowParams)
            val awaitServiceConnection = BillingManagerImpl.awaitServiceConnection(billingManager)
            // Only the first purchase of a successful result is used
            val purchaseResult = awaitServiceConnection.mapCatching { it!!.firstItem() }
            // Before this line, mapCatching turns a NullPointerException from !! on a null value
            // into a failed Result. Here, a result that is not a Purchase throws
            // ClassCastException, which the generic Exception handler catches.
            val purchase = BillingManagerImpl.notifyPurchaseResult(purchaseResult, "GoogleBillingResultSuccess", "GoogleBillingResultFailed", invoke, null) as Purchase
            // Stored before registration, so it is already set if the registration call below
            // fails.
            billingManager.settingsStore.purchaseParams = PurchaseParams(order.productId, purchase.purchaseToken, offerInfo.offerToken)
            val eventDate = AccountRepository.registerSubscription(1, order.productId, order.orderRef)
            // An error response goes to throwBillingError with its message, or an empty string
            // when that is null. Otherwise the response is applied to the settings.
            val registerResult = eventDate.awaitResult().map { accountResponse ->
                if (accountResponse.isError) {
                    BillingManagerImpl.throwBillingError(billingManager, accountResponse.message ?: "")
                }
                MoodState.applyAccountResponse(billingManager.settings, accountResponse)
            }
            BillingManagerImpl.notifyPurchaseResult(registerResult, "SubscriptionRegisterSuccess", "SubscriptionRegisterFailed", invoke, purchase)
            // Acknowledged only after the registration outcome has been reported, using the same
            // event logger.
            billingManager.acknowledgePurchase(purchase, invoke)
            eventCreationTime.invoke("CreateOrderResponse", null)
            return kotlin.Result.success(Unit)
        } catch (error: GPBillingManager.BillingError) {
            // BillingError is caught before Exception, so only billing errors also log
            // BillingFlowError with the offer logger.
            invoke.invoke("BillingFlowError", error.message, null)
            eventCreationTime.invoke("CreateOrderResponseError", error.message)
            AppLogger.logError(error)
            return kotlin.Result.failure(error)
        } catch (error: Exception) {
            // Any other failure logs only the order-level error event before being returned.
            eventCreationTime.invoke("CreateOrderResponseError", error.message)
            AppLogger.logError(error)
            return kotlin.Result.failure(error)
        }
    }
}
