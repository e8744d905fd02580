/*
 * Reports one step of an order-status check to MetricManager as a processing-data event. Each
 * event carries the entity, the order, the request as a log string, the elapsed time and enabled
 * as fromBackground. The elapsed time is the clock minus startTimeMillis, read only when invoke
 * runs. So the caller must set that AtomicLong before the request goes out, and any later write to
 * it shifts the reported time. Each invocation sends exactly one event, named by the branch taken.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.data.model.billing.UnifiedPayStatusResponse
import com.free.vpn.proxy.hotspot.data.model.config.ProcessingEntity
import com.free.vpn.proxy.hotspot.domain.feature.metric.MetricManager
import java.util.concurrent.atomic.AtomicLong

/**
 * One class serves three callbacks chosen by kind: 0 for a pay-check response (ProxyPay or XXPay),
 * 1 for a failure, and any other value for a unified status result. Kinds 1 and 2 cast p, so a
 * wrong type there throws ClassCastException.
 */
class OrderStatusTracker(
    val entity: ProcessingEntity,
    val order: Order,
    val request: Any,
    val startTimeMillis: AtomicLong,
    val enabled: Boolean,
    val kind: Int,
) : (Any) -> Unit {
    override fun invoke(p: Any) {
        when (kind) {
            0 -> {
                // Kind 0 does no cast, so a response of any type is accepted and rendered to a log
                // string as it is.
                val response = p
                MetricManager.trackProcessingDataEvent(
                    event = "OrderStatusResponse",
                    entity = entity,
                    order = order,
                    request = ColorResolver.toLogString(request, true, 6),
                    response = ColorResolver.toLogString(response, false, 7),
                    time = System.currentTimeMillis() - startTimeMillis.get(),
                    fromBackground = enabled,
                )
            }
            1 -> {
                // A failure carries no response body; only the described error goes out, as
                // message.
                val error = p as Throwable
                MetricManager.trackProcessingDataEvent(
                    event = "OrderStatusResponseError",
                    entity = entity,
                    order = order,
                    request = ColorResolver.toLogString(request, true, 6),
                    message = BooleanUtils.describeError(error),
                    time = System.currentTimeMillis() - startTimeMillis.get(),
                    fromBackground = enabled,
                )
            }
            else -> {
                val result = p as UnifiedPayStatusResponse
                // Only the result branch fills data, with the enum name of tradeState, so result
                // events carry the final trade state next to the full response.
                MetricManager.trackProcessingDataEvent(
                    event = "OrderStatusResult",
                    entity = entity,
                    order = order,
                    request = ColorResolver.toLogString(request, true, 6),
                    response = ColorResolver.toLogString(result, false, 7),
                    data = result.tradeState.name,
                    time = System.currentTimeMillis() - startTimeMillis.get(),
                    fromBackground = enabled,
                )
            }
        }
    }
}
