/*
 * Restores a subscription in steps: it needs a connected billing client, queries subscription
 * purchases, keeps the completed unacknowledged ones and picks the one that matches the locally
 * stored purchase token. It then registers that subscription with the account repository, applies
 * the response to settings and acknowledges the purchase. Any exception along the way is caught
 * and only has its stack trace printed. This includes each BillingError thrown by a failed check,
 * so restore returns normally.
 */
package com.free.vpn.proxy.hotspot

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.free.vpn.proxy.hotspot.data.billing.GPBillingManager.BillingError
import com.free.vpn.proxy.hotspot.data.model.auth.AccountResponse
import com.free.vpn.proxy.hotspot.data.remote.AccountRepository

class RestoreSubscriptionJob(private val billingManager: BillingManagerImpl) {
    suspend fun restore() {
        try {
            // Check billing connection
            if (billingManager.connectionState.value !== ConnectionState.CONNECTED) {
                throw BillingError("Billing is not available")
            }

            // Query active purchases
            val params: QueryPurchasesParams = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
            val purchases = BooleanUtils.queryPurchases(
                billingManager.billingClient,
                params
            )

            // Check local registration
            val tokenInfo: PurchaseParams = billingManager.settingsStore.purchaseToken
                ?: throw BillingError("No active subscriptions found")

            // Find matching purchase
            val activePurchases: MutableList<Purchase> = ArrayList()

            for (purchase in purchases.purchasesList) {
                val jsonObject = purchase.c
                // Defaults to 1 when purchaseState is missing or unreadable, so such a purchase is
                // not treated as pending.
                var state = 1
                try {
                    state = jsonObject.getInt("purchaseState")
                } catch (ignored: Exception) {
                }
                // A raw state of 4 is a pending purchase; only unacknowledged completed ones are kept
                val isValidPurchase = if (state != 4) {
                    // A missing or unreadable acknowledged flag counts as acknowledged, which
                    // drops the purchase.
                    var isAcknowledged = true
                    try {
                        isAcknowledged = purchase.c.getBoolean("acknowledged")
                    } catch (ignored: Exception) {
                    }
                    !isAcknowledged
                } else {
                    false
                }
                if (isValidPurchase) {
                    activePurchases.add(purchase)
                }
            }
            // Takes the first kept purchase whose a() equals the stored purchase token; if none
            // matches, it throws and nothing is registered.
            val activePurchase = activePurchases.firstOrNull { purchase: Purchase ->
                purchase.a() == tokenInfo.purchaseToken
            }
                ?: throw BillingError("Cannot restore subscription")
            val purchaseSize = purchases.purchasesList.size
            AppLogger.tree.d("Purchase: $activePurchase $purchaseSize")
            val responseSingle = AccountRepository.registerSubscription(
                1,
                tokenInfo.productId,
                tokenInfo.offerToken
            )
            // An error response goes to throwBillingError, with an empty message when none is
            // given, before the response is applied to settings.
            awaitSingle(responseSingle).map { accountViewState: AccountResponse ->
                if (accountViewState.isError) {
                    billingManager.throwBillingError(accountViewState.message ?: "")
                }

                billingManager.settings.applyAccountResponse(accountViewState)
            }
            // Acknowledgement runs last, so an exception during registration leaves the purchase
            // unacknowledged by this code.
            billingManager.acknowledgePurchase(activePurchase, null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
