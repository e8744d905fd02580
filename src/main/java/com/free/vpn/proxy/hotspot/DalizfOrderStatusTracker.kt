/*
 * Records a metric event for one order-status check, chosen by kind. Kind 0 logs the raw check
 * response, and kind 1 logs a failure description. Any other kind logs the unified status result
 * together with its trade state name. Each event carries the request text, the tracked flag as
 * fromBackground, and the time elapsed since startTime. That time is read when invoke runs, not
 * when the tracker is built.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.data.model.billing.UnifiedPayStatusResponse
import com.free.vpn.proxy.hotspot.data.model.billing.dalizf.DalizfCheckRequest
import com.free.vpn.proxy.hotspot.data.model.billing.dalizf.DalizfCheckResponse
import com.free.vpn.proxy.hotspot.data.model.config.ProcessingEntity
import com.free.vpn.proxy.hotspot.domain.feature.metric.MetricManager

import java.util.concurrent.atomic.AtomicLong

class DalizfOrderStatusTracker(
    private val entity: ProcessingEntity,
    private val order: Order,
    private val request: DalizfCheckRequest,
    private val startTime: AtomicLong,
    private val tracked: Boolean,
    val kind: Int
) : (Any?) -> Unit {
    /**
     * p1 is cast to the type that kind expects, so a value of another type throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val resp = p1 as DalizfCheckResponse
                MetricManager.trackProcessingDataEvent(
                    "OrderStatusResponse",
                    entity,
                    order,
                    request.toString(),
                    ColorResolver.toLogString(resp, true, 6),
                    time = System.currentTimeMillis() - startTime.get(),
                    fromBackground = tracked
                )
            }

            1 -> {
                MetricManager.trackProcessingDataEvent(
                    "OrderStatusResponseError",
                    entity,
                    order,
                    request.toString(),
                    null,
                    BooleanUtils.describeError(p1 as Throwable),
                    time = System.currentTimeMillis() - startTime.get(),
                    fromBackground = tracked
                )
            }

            else -> {
                // The trade state's name goes into the separate data field, alongside the full
                // logged result.
                val statusResponse = p1 as UnifiedPayStatusResponse
                MetricManager.trackProcessingDataEvent(
                    "OrderStatusResult",
                    entity,
                    order,
                    request.toString(),
                    ColorResolver.toLogString(statusResponse, false, 7),
                    data = statusResponse.tradeState.name,
                    time = System.currentTimeMillis() - startTime.get(),
                    fromBackground = tracked
                )
            }
        }
    }
}
