/*
 * Reports order-processing outcomes to MetricManager through a single function object whose
 * behavior is chosen by variant. invoke(Any?) dispatches: variants 0, 2, 4, 5, 7 and 9 treat the
 * argument as a UnifiedPayStatusResponse and go to trackResponse, while 1, 3, 6 and 8 treat it as
 * a Throwable and go to the error overload. Any other variant handles a kotlin-reflect type
 * refinement and returns null. The tracking paths cast subject to ProcessingEntity, order to Order
 * and startTime to AtomicLong. They report elapsed time as the current time minus that
 * AtomicLong's value.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.data.model.billing.UnifiedPayStatusResponse
import com.free.vpn.proxy.hotspot.data.model.config.ProcessingEntity
import com.free.vpn.proxy.hotspot.domain.feature.metric.MetricManager
import java.util.concurrent.atomic.AtomicLong
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner

/**
 * The subject, order and startTime values are untyped and cast separately on each path, so a wrong
 * type only fails when that path runs. The flag is passed through as fromBackground.
 */
class OrderTrackingLambda(
    val subject: Any?,
    val order: Any?,
    val startTime: Any?,
    val flag: Boolean,
    val variant: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(t: Any?): Any? {
        return when (variant) {
            0, 2, 4, 5, 7, 9 -> {
                (this as OrderTrackingLambda).trackResponse(t as UnifiedPayStatusResponse)
            }
            // Because the argument is cast to Throwable first, overload resolution calls
            // invoke(th: Throwable), not this method again.
            1, 3, 6, 8 -> (this as OrderTrackingLambda).invoke(t as Throwable)
            else -> {
                // kotlin-reflect's refined-type factory (KotlinTypeFactory): the default refiner
                // refines no descriptor, so there is no refined type.
                val refiner = t as KotlinTypeRefiner
                // Throws ClassCastException if subject is not a TypeConstructor on this path.
                val descriptor = (subject as TypeConstructor).declarationDescriptor
                if (descriptor != null) {
                    // With a non-null descriptor the refiner must be the Default refiner, or the
                    // cast throws.
                    refiner as KotlinTypeRefiner.Default
                }
                // This path's result is always null.
                null
            }
        }
    }

    /**
     * Variants 1 and 6 report OrderByIdfaError, and 3 and 8 fall to OrderStatusClickhouseError.
     * Example: a startTime holding 1000 and a current time of 1250 gives a time of 250 ms.
     */
    fun invoke(th: Throwable) {
        when (variant) {
            1, 6 -> MetricManager.trackProcessingDataEvent(
                event           = "OrderByIdfaError",
                entity          = subject as ProcessingEntity,
                order           = order as Order,
                request         = (order as Order).orderRef,
                message         = ViewUtils2.errorText(th),
                time            = System.currentTimeMillis() - (startTime as AtomicLong).get(),
                fromBackground  = flag
            )
            else -> MetricManager.trackProcessingDataEvent(
                event           = "OrderStatusClickhouseError",
                entity          = subject as ProcessingEntity,
                order           = order as Order,
                request         = (order as Order).orderRef,
                message         = ViewUtils2.errorText(th),
                time            = System.currentTimeMillis() - (startTime as AtomicLong).get(),
                fromBackground  = flag
            )
        }
    }

    /**
     * Variants 0 and 5 report OrderByIdfaResponse, and 2 and 7 report
     * OrderStatusClickhouseResponse. Variants 4 and 9 fall to OrderStatusResult, the only event
     * that also sends the trade state's name as data.
     */
    fun trackResponse(body: UnifiedPayStatusResponse) {
        when (variant) {
            0, 5 -> MetricManager.trackProcessingDataEvent(
                event           = "OrderByIdfaResponse",
                entity          = subject as ProcessingEntity,
                order           = order as Order,
                request         = (order as Order).orderRef,
                response        = ColorResolver.toLogString(body, false, 7),
                time            = System.currentTimeMillis() - (startTime as AtomicLong).get(),
                fromBackground  = flag
            )
            2, 7 -> MetricManager.trackProcessingDataEvent(
                event           = "OrderStatusClickhouseResponse",
                entity          = subject as ProcessingEntity,
                order           = order as Order,
                request         = (order as Order).orderRef,
                response        = ColorResolver.toLogString(body, false, 7),
                time            = System.currentTimeMillis() - (startTime as AtomicLong).get(),
                fromBackground  = flag
            )
            else -> MetricManager.trackProcessingDataEvent(
                event           = "OrderStatusResult",
                entity          = subject as ProcessingEntity,
                order           = order as Order,
                request         = (order as Order).orderRef,
                response        = ColorResolver.toLogString(body, false, 7),
                data            = body.tradeState.name,
                time            = System.currentTimeMillis() - (startTime as AtomicLong).get(),
                fromBackground  = flag
            )
        }
    }
}
