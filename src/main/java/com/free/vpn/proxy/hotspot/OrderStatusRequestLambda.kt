package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.auth.AccountResponse
import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.data.model.billing.TradeState
import com.free.vpn.proxy.hotspot.data.model.billing.UnifiedPayStatusResponse
import com.free.vpn.proxy.hotspot.data.model.billing.exceptions.ProcessingFailedException
import com.free.vpn.proxy.hotspot.domain.feature.billing.BaseProcessingProvider
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

/**
 * Reads a web order's status from the account the device logs in to by its id: the order is paid
 * once that account's subscription carries the order's ref and is active, and its token is handed
 * on so the app can sign in to it. Otherwise the Single fails, so the caller can fall back to
 * another check.
 */
class OrderStatusRequestLambda(
    private val provider: BaseProcessingProvider,
    private val order: Order,
    private val currency: String,
) : Function<AccountResponse, SingleSource<UnifiedPayStatusResponse>> {

    override fun apply(response: AccountResponse): SingleSource<UnifiedPayStatusResponse> {
        val account = response.account
        val subscription = account?.generalSubscription
        if (response.isError || subscription == null || subscription.orderRef != order.orderRef ||
            !subscription.subscriptionStatus.isActive
        ) {
            return Single.error(ProcessingFailedException(provider.processing, 404, "Order not found by idfa!"))
        }
        return Single.just(
            UnifiedPayStatusResponse(currency).apply {
                processingType = provider.processing
                tradeState = TradeState.SUCCESS
                transactionId = subscription.transactionId
                alipayTransactionId = subscription.transactionId
                authToken = account.token.orEmpty()
            }
        )
    }
}
