/*
 * Callable for a payment order status check that logs each phase through
 * XiguapayProcessingProvider.trackProcessingEvent. Every mode passes the same request, attempt
 * counter, processing entity, order and handled flag, and differs in stage name and details. Mode
 * 0 logs a raw status response, 1 a request error, 2 a validation outcome, and any other mode the
 * final trade state. The attempt counter is an AtomicLong shared by reference, so each log sees
 * its current value rather than a copy taken at construction. Only mode 2 returns something other
 * than Unit.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.data.model.billing.UnifiedPayStatusResponse
import com.free.vpn.proxy.hotspot.data.model.billing.xiguapay.XiguapayCheckRequest
import com.free.vpn.proxy.hotspot.data.model.billing.xiguapay.XiguapayCheckResponse
import com.free.vpn.proxy.hotspot.data.model.config.ProcessingEntity
import io.reactivex.Single
import java.util.concurrent.atomic.AtomicLong

internal class XiguapayStatusCallback(
    val req: XiguapayCheckRequest,
    val attemptCounter: AtomicLong,
    val processingItem: ProcessingEntity,
    val order: Order,
    val handled: Boolean,
    val mode: Int
) : (Any) -> Any {
    override fun invoke(p0: Any): Any {
        when (mode) {
            0 -> {
                val response = p0 as XiguapayCheckResponse
                XiguapayProcessingProvider.trackProcessingEvent(
                    payReq = req,
                    attempt = attemptCounter,
                    entity = processingItem,
                    order = order,
                    handled = handled,
                    stage = "OrderStatusResponse",
                    extra = response.toLogMap(),
                    fail = response.message.messageOf()
                )
                return Unit
            }
            1 -> {
                // An error is logged with only its message from throwableMessage and no extra map.
                val e = p0 as Throwable
                XiguapayProcessingProvider.trackProcessingEvent(
                    payReq = req,
                    attempt = attemptCounter,
                    entity = processingItem,
                    order = order,
                    handled = handled,
                    stage = "OrderStatusResponseError",
                    fail = e.throwableMessage()
                )
                return Unit
            }
            2 -> {
                // Example: a response whose success is false is logged as
                // OrderStatusResponseValidationError, yet it is still returned below like a
                // successful one.
                val response = p0 as XiguapayCheckResponse
                XiguapayProcessingProvider.trackProcessingEvent(
                    payReq = req,
                    attempt = attemptCounter,
                    entity = processingItem,
                    order = order,
                    handled = handled,
                    stage = if (response.success) "OrderStatusResponseValidationSuccess" else "OrderStatusResponseValidationError",
                    extra = response.toLogMap(),
                    fail = response.message.messageOf()
                )
                // Wraps the same response in a Single instead of returning Unit.
                return Single.just(response)
            }
            else -> {
                // The final result is logged with the trade state's enum name as its status and
                // with no fail message.
                val state = p0 as UnifiedPayStatusResponse
                XiguapayProcessingProvider.trackProcessingEvent(
                    payReq = req,
                    attempt = attemptCounter,
                    entity = processingItem,
                    order = order,
                    handled = handled,
                    stage = "OrderStatusResult",
                    extra = state.toLogMap(),
                    status = state.tradeState.name
                )
                return Unit
            }
        }
    }
}
