package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.data.model.billing.UnifiedPayStatusResponse
import com.free.vpn.proxy.hotspot.data.model.config.ProcessingEntity
import com.free.vpn.proxy.hotspot.domain.feature.metric.MetricManager
import java.util.concurrent.atomic.AtomicLong
import kotlin.jvm.internal.Lambda

/**
 * One callback class whose behaviour depends on variant. For the tracking variants, subject, order
 * and startTime are cast on use, so they must be a ProcessingEntity, an Order and an AtomicLong.
 */
class OrderTrackingLambda(
    val subject: Any?,
    val order: Any?,
    val startTime: Any?,
    val flag: Boolean,
    val variant: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Variants 0, 2, 4, 5, 7 and 9 expect a UnifiedPayStatusResponse, and 1, 3, 6 and 8 expect a
     * Throwable. An argument of the wrong type throws ClassCastException.
     */
    override fun invoke(t: Any?): Any? {
        return when (variant) {
            0, 2, 4, 5, 7, 9 -> {
                (this as OrderTrackingLambda).trackResponse(t as UnifiedPayStatusResponse)
            }
            1, 3, 6, 8 -> (this as OrderTrackingLambda).invoke(t as Throwable)
            else -> {
                val refiner = t as TypeRefiner
                RefinementSettings.mode
                val descriptor = (subject as TypeDescriptorSource).descriptor()
                if (descriptor != null) {
                    refiner as DefaultTypeRefiner
                }
                null
            }
        }
    }

    /**
     * Variants 1 and 6 report the IDFA error event. Every other variant reaching here reports the
     * status error event.
     */
    fun invoke(th: Throwable) {
        when (variant) {
            1, 6 -> MetricManager.trackProcessingDataEvent(
                eventName       = "OrderByIdfaError",
                entity          = subject as ProcessingEntity,
                order           = order as Order,
                originalOrderId = (order as Order).orderRef,
                error           = ViewUtils2.errorText(th),
                responseTimeMs  = System.currentTimeMillis() - (startTime as AtomicLong).get(),
                couponValid     = flag
            )
            else -> MetricManager.trackProcessingDataEvent(
                eventName       = "OrderStatusClickhouseError",
                entity          = subject as ProcessingEntity,
                order           = order as Order,
                originalOrderId = (order as Order).orderRef,
                error           = ViewUtils2.errorText(th),
                responseTimeMs  = System.currentTimeMillis() - (startTime as AtomicLong).get(),
                couponValid     = flag
            )
        }
    }

    /**
     * Variants 0 and 5 report the IDFA response, and 2 and 7 the status response. Variants 4 and 9
     * fall to the result event, the only one that also sends tradeState. Response time is now
     * minus the stored start, so a start of 1000 read at 1350 gives 350 ms.
     */
    fun trackResponse(body: UnifiedPayStatusResponse) {
        when (variant) {
            0, 5 -> MetricManager.trackProcessingDataEvent(
                eventName       = "OrderByIdfaResponse",
                entity          = subject as ProcessingEntity,
                order           = order as Order,
                originalOrderId = (order as Order).orderRef,
                responseText    = body.toTrackingData(false, 7),
                responseTimeMs  = System.currentTimeMillis() - (startTime as AtomicLong).get(),
                couponValid     = flag
            )
            2, 7 -> MetricManager.trackProcessingDataEvent(
                eventName       = "OrderStatusClickhouseResponse",
                entity          = subject as ProcessingEntity,
                order           = order as Order,
                originalOrderId = (order as Order).orderRef,
                responseText    = body.toTrackingData(false, 7),
                responseTimeMs  = System.currentTimeMillis() - (startTime as AtomicLong).get(),
                couponValid     = flag
            )
            else -> MetricManager.trackProcessingDataEvent(
                eventName       = "OrderStatusResult",
                entity          = subject as ProcessingEntity,
                order           = order as Order,
                originalOrderId = (order as Order).orderRef,
                responseText    = body.toTrackingData(false, 7),
                tradeState      = body.tradeState.name,
                responseTimeMs  = System.currentTimeMillis() - (startTime as AtomicLong).get(),
                couponValid     = flag
            )
        }
    }
}
