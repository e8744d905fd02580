package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.data.model.billing.UnifiedPayStatusResponse
import com.free.vpn.proxy.hotspot.data.model.billing.proxy.ProxyPayCheckRequest
import com.free.vpn.proxy.hotspot.data.model.billing.proxy.ProxyPayCheckResponse
import com.free.vpn.proxy.hotspot.data.model.config.ProcessingEntity
import com.free.vpn.proxy.hotspot.domain.feature.metric.MetricManager
import java.util.concurrent.atomic.AtomicLong

/**
 * One class serves three callbacks chosen by kind: 0 for a pay-check response, 1 for a failure,
 * and any other value for a unified status result. p must match that kind or the cast throws
 * ClassCastException.
 */
class OrderStatusTracker(
    val entity: ProcessingEntity,
    val order: Order,
    val request: ProxyPayCheckRequest,
    val startTimeMillis: AtomicLong,
    val enabled: Boolean,
    val kind: Int,
) : (Any) -> Unit {
    override fun invoke(p: Any) {
        when (kind) {
            0 -> {
                val response = p as ProxyPayCheckResponse
                // Duration reads startTimeMillis when the callback runs, so resetting the
                // AtomicLong later still counts. Started at 1000 and finishing at 1450 gives 450.
                MetricManager.trackProcessingDataEvent(
                    eventName = "OrderStatusResponse",
                    entity = entity,
                    order = order,
                    requestData = request.toMetricValue(true, 6),
                    response = response.toMetricValue(false, 7),
                    duration = System.currentTimeMillis() - startTimeMillis.get(),
                    isPremium = enabled,
                )
            }
            1 -> {
                val error = p as Throwable
                MetricManager.trackProcessingDataEvent(
                    eventName = "OrderStatusResponseError",
                    entity = entity,
                    order = order,
                    requestData = request.toMetricValue(true, 6),
                    error = error.toErrorMessage(),
                    duration = System.currentTimeMillis() - startTimeMillis.get(),
                    isPremium = enabled,
                )
            }
            else -> {
                // Only this branch sends status, taken from tradeState's name.
                val result = p as UnifiedPayStatusResponse
                MetricManager.trackProcessingDataEvent(
                    eventName = "OrderStatusResult",
                    entity = entity,
                    order = order,
                    requestData = request.toMetricValue(true, 6),
                    response = result.toMetricValue(false, 7),
                    status = result.tradeState.name,
                    duration = System.currentTimeMillis() - startTimeMillis.get(),
                    isPremium = enabled,
                )
            }
        }
    }
}
