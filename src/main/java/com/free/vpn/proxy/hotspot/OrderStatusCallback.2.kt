/*
 * Reports one stage of an order status check to MetricManager, with kind choosing the stage. Each
 * instance holds the processing entity, order, check request, a shared start time and whether this
 * is the final attempt. The value passed in must match kind: an XXCheckResponse for 0, a Throwable
 * for 1 and a UnifiedPayStatusResponse otherwise. Elapsed time is read from startTime at
 * invocation, so whoever sets that AtomicLong decides which interval is measured.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.data.model.billing.UnifiedPayStatusResponse
import com.free.vpn.proxy.hotspot.data.model.billing.xxpay.XXCheckRequest
import com.free.vpn.proxy.hotspot.data.model.billing.xxpay.XXCheckResponse
import com.free.vpn.proxy.hotspot.data.model.config.ProcessingEntity
import com.free.vpn.proxy.hotspot.domain.feature.metric.MetricManager
import java.util.concurrent.atomic.AtomicLong
import kotlin.jvm.internal.Lambda

// kind selects the tracked event: 0 = status response, 1 = status error, else = final status result.
class OrderStatusCallback(
    @JvmField val entity: ProcessingEntity,
    @JvmField val order: Order,
    @JvmField val request: XXCheckRequest,
    @JvmField val startTime: AtomicLong,
    @JvmField val isFinalAttempt: Boolean,
    @JvmField val kind: Int
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    /**
     * A value of the wrong type for the current kind fails its cast with ClassCastException before
     * any event is tracked.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val response = value as XXCheckResponse
                // timeUsed is wall-clock milliseconds since startTime; for example, a start of
                // 1,000 and a current time of 1,350 records 350.
                MetricManager.trackProcessingDataEvent(
                    eventName = "OrderStatusResponse",
                    entity = entity,
                    order = order,
                    requestData = request.toString(),
                    resultData = AccountMapper.toLogString(response, true, 6),
                    timeUsed = System.currentTimeMillis() - startTime.get(),
                    isFinalAttempt = this.isFinalAttempt
                )
            }

            1 -> {
                val error = value as Throwable
                // Errors carry formatted throwable text in errorData instead of resultData.
                MetricManager.trackProcessingDataEvent(
                    eventName = "OrderStatusResponseError",
                    entity = entity,
                    order = order,
                    requestData = request.toString(),
                    errorData = ThrowableFormatter.format(error),
                    timeUsed = System.currentTimeMillis() - startTime.get(),
                    isFinalAttempt = this.isFinalAttempt
                )
            }

            else -> {
                val response = value as UnifiedPayStatusResponse
                // Only the final result adds orderStatus, taken from the name of the response's
                // tradeState.
                MetricManager.trackProcessingDataEvent(
                    eventName = "OrderStatusResult",
                    entity = entity,
                    order = order,
                    requestData = request.toString(),
                    resultData = AccountMapper.toLogString(response, false, 7),
                    orderStatus = response.tradeState.name,
                    timeUsed = System.currentTimeMillis() - startTime.get(),
                    isFinalAttempt = this.isFinalAttempt
                )
            }
        }
    }
}
