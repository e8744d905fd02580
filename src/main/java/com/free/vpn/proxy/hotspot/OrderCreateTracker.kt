/*
 * Reports how a proxy payment order creation ended, as a one-argument function that sends one
 * MetricManager event per call. Mode 0 treats its argument as the create response and logs a
 * success event. Any other mode treats it as a Throwable and logs an error event with its
 * description. Both events carry the request rendered by ColorResolver.toLogString.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.data.model.billing.proxy.ProxyPayCreateRequest
import com.free.vpn.proxy.hotspot.data.model.billing.proxy.ProxyPayCreateResponse
import com.free.vpn.proxy.hotspot.data.model.config.ProcessingEntity
import com.free.vpn.proxy.hotspot.domain.feature.metric.MetricManager
import java.util.concurrent.atomic.AtomicLong

class OrderCreateTracker(
    private val processingEntity: ProcessingEntity,
    private val order: Order,
    private val request: ProxyPayCreateRequest,
    private val creationStartTime: AtomicLong,
    private val mode: Int,
) : Function1<Any?, Unit> {
    override operator fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                val it = p1 as ProxyPayCreateResponse
                // The elapsed time is read when the callback runs, e.g. a start of 1000 and a
                // current time of 1450 give 450 ms.
                MetricManager.trackProcessingDataEvent(
                    "CreateOrderResponse",
                    processingEntity,
                    order,
                    ColorResolver.toLogString(request, true, 6),
                    ColorResolver.toLogString(it, true, 6),
                    time = System.currentTimeMillis() - creationStartTime.get(),
                )
                return Unit
            }

            else -> {
                // Any non-zero mode expects a Throwable here, and any other argument type throws
                // ClassCastException.
                val it = p1 as Throwable
                MetricManager.trackProcessingDataEvent(
                    "CreateOrderResponseError",
                    processingEntity,
                    order,
                    ColorResolver.toLogString(request, true, 6),
                    message = BooleanUtils.describeError(it),
                    time = System.currentTimeMillis() - creationStartTime.get(),
                )
                return Unit
            }
        }
    }
}
