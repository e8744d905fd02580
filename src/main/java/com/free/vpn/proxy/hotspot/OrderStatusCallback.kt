/*
 * Reports the outcome of an order status check to MetricManager as a single processing event,
 * chosen by a fixed kind. Kind 0 expects an RcPayCheckResponse and logs its text. Kind 1 expects a
 * Throwable and logs its description. Any other kind expects a UnifiedPayStatusResponse and also
 * logs its trade state name. Every event carries the entity, the order, the request log text, the
 * milliseconds since startTime, and isTest as the background flag.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.data.model.billing.UnifiedPayStatusResponse
import com.free.vpn.proxy.hotspot.data.model.billing.rcpay.RcPayCheckRequest
import com.free.vpn.proxy.hotspot.data.model.billing.rcpay.RcPayCheckResponse
import com.free.vpn.proxy.hotspot.data.model.config.ProcessingEntity
import com.free.vpn.proxy.hotspot.domain.feature.metric.MetricManager

import java.util.concurrent.atomic.AtomicLong

class OrderStatusCallback(
    private val entity: ProcessingEntity,
    private val order: Order,
    private val request: RcPayCheckRequest,
    private val startTime: AtomicLong,
    private val isTest: Boolean,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        // Elapsed time is read from startTime when this runs: a start of 1000 ms and a call at
        // 1450 ms logs 450. The argument must match the kind, or the cast throws
        // ClassCastException.
        when (kind) {
            0 -> {
                val response: RcPayCheckResponse = p1 as RcPayCheckResponse
                MetricManager.trackProcessingDataEvent(
                    "OrderStatusResponse",
                    entity,
                    order,
                    request.logString,
                    response.logString,
                    time = System.currentTimeMillis() - startTime.get(),
                    fromBackground = isTest
                )
            }

            1 -> {
                val e: Throwable = p1 as Throwable
                MetricManager.trackProcessingDataEvent(
                    "OrderStatusResponseError",
                    entity,
                    order,
                    request.logString,
                    message = e.errorDescription(),
                    time = System.currentTimeMillis() - startTime.get(),
                    fromBackground = isTest,
                )
            }

            else -> {
                val response: UnifiedPayStatusResponse = p1 as UnifiedPayStatusResponse
                MetricManager.trackProcessingDataEvent(
                    "OrderStatusResult", entity, order, request.logString,
                    response.toLogString(false), data = response.tradeState.name,
                    time = System.currentTimeMillis() - startTime.get(), fromBackground = isTest
                )
            }
        }
    }
}
