/*
 * A one-argument callback that reports an order-status result to MetricManager, with the time
 * elapsed since the shared startTime. Kind 0 treats the argument as an Account and logs a response
 * event. Any other kind treats it as a Throwable and logs an error event with its description.
 * trackingEnabled is passed through as the fromBackground flag.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.auth.Account
import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.data.model.config.ProcessingEntity
import com.free.vpn.proxy.hotspot.domain.feature.metric.MetricManager
import java.util.concurrent.atomic.AtomicLong

class OrderStatusTracker2(
    private val entity: ProcessingEntity,
    private val order: Order,
    private val requestId: String,
    private val startTime: AtomicLong,
    private val trackingEnabled: Boolean,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Elapsed time is read at call time, e.g. startTime 1,000 and now 1,450 give 450 ms; an
        // argument of the wrong type throws ClassCastException.
        when (kind) {
            0 -> MetricManager.trackProcessingDataEvent(
                "OrderStatusResponse",
                entity,
                order,
                requestId,
                ColorResolver.toLogString(p1 as Account, false, 7),
                time = System.currentTimeMillis() - startTime.get(),
                fromBackground = trackingEnabled
            )

            else -> MetricManager.trackProcessingDataEvent(
                "OrderStatusResponseError",
                entity,
                order,
                requestId,
                message = BooleanUtils.describeError(p1 as Throwable),
                time = System.currentTimeMillis() - startTime.get(),
                fromBackground = trackingEnabled
            )
        }
    }
}
