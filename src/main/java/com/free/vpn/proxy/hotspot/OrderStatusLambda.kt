/*
 * One function object that serves four callbacks of an order-status check, picked by branch. Each
 * branch casts its argument to the type that branch expects. It then records a tracking event
 * through PaymentProviderA.trackStatusEvent, using the stored request, attempt counter, entity,
 * order and polling flag together with a stage name. Branch 2 returns the response wrapped in a
 * Single, and every other branch returns Unit.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.data.model.billing.UnifiedPayStatusResponse
import com.free.vpn.proxy.hotspot.data.model.billing.gateway.GatewayCheckOrderRequest
import com.free.vpn.proxy.hotspot.data.model.billing.gateway.GatewayCheckOrderResponse
import com.free.vpn.proxy.hotspot.data.model.config.ProcessingEntity
import io.reactivex.Single
import java.util.concurrent.atomic.AtomicLong
import kotlin.jvm.internal.Lambda

internal class OrderStatusLambda(
    private val request: GatewayCheckOrderRequest,
    private val attempts: AtomicLong,
    private val entity: ProcessingEntity,
    private val order: Order,
    private val fromPolling: Boolean,
    private val branch: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        // The branch must match the callback's argument type, or the cast fails with
        // ClassCastException.
        return when (branch) {
            0 -> {
                val response = p1 as GatewayCheckOrderResponse
                PaymentProviderA.trackStatusEvent(
                    request = request,
                    attempts = attempts,
                    entity = entity,
                    order = order,
                    fromPolling = fromPolling,
                    stage = "OrderStatusResponse",
                    tracking = AccountMapper.toTrackingParams(response, true, 6),
                    userMessage = BooleanUtils.messageOrNull(response.msg)
                )
                Unit
            }
            1 -> {
                // On the error path only a message taken from the throwable is tracked, with no
                // tracking params.
                val throwable = p1 as Throwable
                PaymentProviderA.trackStatusEvent(
                    request = request,
                    attempts = attempts,
                    entity = entity,
                    order = order,
                    fromPolling = fromPolling,
                    stage = "OrderStatusResponseError",
                    userMessage = BooleanUtils.errorMessage(throwable)
                )
                Unit
            }
            2 -> {
                val response = p1 as GatewayCheckOrderResponse
                // The stage name follows response.success, so a false value gives
                // OrderStatusResponseValidationError.
                val stage = if (response.success) {
                    "OrderStatusResponseValidationSuccess"
                } else {
                    "OrderStatusResponseValidationError"
                }
                PaymentProviderA.trackStatusEvent(
                    request = request,
                    attempts = attempts,
                    entity = entity,
                    order = order,
                    fromPolling = fromPolling,
                    stage = stage,
                    tracking = AccountMapper.toTrackingParams(response, true, 6),
                    userMessage = BooleanUtils.messageOrNull(response.msg)
                )
                // Passes the same response on, after tracking, so later steps in the chain still
                // receive it.
                Single.just(response)
            }
            else -> {
                val result = p1 as UnifiedPayStatusResponse
                PaymentProviderA.trackStatusEvent(
                    request = request,
                    attempts = attempts,
                    entity = entity,
                    order = order,
                    fromPolling = fromPolling,
                    stage = "OrderStatusResult",
                    tracking = AccountMapper.toTrackingParams(result, true, 6),
                    tradeStateName = result.tradeState.name
                )
                Unit
            }
        }
    }


}
