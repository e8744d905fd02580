/*
 * Builds an order's pay status from an account that the backend has already returned, as a Single
 * source that emits the result once. Before the status is emitted, it is logged as a metric
 * together with the request, the account and the elapsed time.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.auth.Account
import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.data.model.billing.TradeState
import com.free.vpn.proxy.hotspot.data.model.billing.UnifiedPayStatusResponse
import com.free.vpn.proxy.hotspot.data.model.config.ProcessingEntity
import com.free.vpn.proxy.hotspot.domain.feature.metric.MetricManager
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import java.util.concurrent.atomic.AtomicLong

/**
 * Turns the account the backend returns for an order check into the order's pay status: the order
 * is paid once the account's subscription carries this order's ref and is active.
 */
class FuturraBackAccountSubscriber(
    private val provider: FuturraBackProvider,
    private val account: Account,
    private val order: Order,
    private val entity: ProcessingEntity,
    private val requestString: String,
    private val processingStart: AtomicLong,
) : SingleOnSubscribe<UnifiedPayStatusResponse> {

    override fun subscribe(emitter: SingleEmitter<UnifiedPayStatusResponse>) {
        val subscription = account.generalSubscription
        // All three conditions must hold: for example, a successful account whose subscription
        // matches the order's ref but is no longer active still gives NOTPAY.
        val paid = account.success &&
            subscription?.orderRef == order.orderRef &&
            subscription.subscriptionStatus.isActive
        val status = UnifiedPayStatusResponse(order.currency ?: "CNY").apply {
            processingType = provider.processing
            processingId = entity.id
            tradeState = if (paid) TradeState.SUCCESS else TradeState.NOTPAY
            // Both transaction id fields get the subscription's id, which is empty when the
            // account has no subscription.
            transactionId = subscription?.transactionId.orEmpty()
            alipayTransactionId = subscription?.transactionId.orEmpty()
        }
        // The time is the milliseconds since the value held in processingStart, read when this
        // runs.
        MetricManager.trackProcessingDataEvent(
            event = "OrderStatusResult",
            entity = entity,
            order = order,
            request = requestString,
            response = account.toLogString(),
            data = status.tradeState.name,
            time = System.currentTimeMillis() - processingStart.get(),
        )
        emitter.onSuccess(status)
    }
}
