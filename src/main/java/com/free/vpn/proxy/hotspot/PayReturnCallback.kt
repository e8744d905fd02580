/*
 * Handles the return from an external payment screen by logging a metric and then completing a
 * waiting RxJava Single with a UnifiedCreateOrderResponse. The kind field picks only the event
 * name: 0 logs ReturnedFromAlipay, and any other value logs ReturnedFromQrCodeShowActivity. Both
 * branches build the same response, carrying the provider's processing type and the data string,
 * and the Bundle passed to invoke is never read.
 */
package com.free.vpn.proxy.hotspot

import android.os.Bundle

import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.data.model.billing.UnifiedCreateOrderResponse
import com.free.vpn.proxy.hotspot.data.model.billing.proxy.ProxyPayCreateRequest
import com.free.vpn.proxy.hotspot.data.model.config.ProcessingEntity
import com.free.vpn.proxy.hotspot.domain.feature.metric.MetricManager

import com.free.vpn.proxy.hotspot.domain.feature.billing.BaseProcessingProvider
import io.reactivex.SingleEmitter
import java.util.concurrent.atomic.AtomicLong

class PayReturnCallback(
    private val entity: ProcessingEntity,
    private val order: Order,
    private val request: ProxyPayCreateRequest,
    private val data: String?,
    private val startTime: AtomicLong,
    private val emitter: SingleEmitter<Any>,
    private val processingSource: BaseProcessingProvider,
    private val kind: Int
) : (Bundle) -> Unit {
    override fun invoke(p1: Bundle) {
        when (kind) {
            0 -> {
                // Elapsed time is now minus startTime, so a start at 1000 ms and a return at 4500
                // ms logs 3500.
                MetricManager.trackProcessingDataEvent("ReturnedFromAlipay", entity, order, ColorResolver.toLogString(request, true, 6), data, null, null, System.currentTimeMillis() - startTime.get(), false)
                val unifiedCreateOrderResponse = UnifiedCreateOrderResponse()
                unifiedCreateOrderResponse.processingType = processingSource.processing
                unifiedCreateOrderResponse.data = data
                // Completes the Single, handing the response to whatever subscribed to the order
                // creation.
                emitter.onSuccess(unifiedCreateOrderResponse)
            }
            else -> {
                MetricManager.trackProcessingDataEvent("ReturnedFromQrCodeShowActivity", entity, order, ColorResolver.toLogString(request, true, 6), data, null, null, System.currentTimeMillis() - startTime.get(), false)
                val unifiedCreateOrderResponse = UnifiedCreateOrderResponse()
                unifiedCreateOrderResponse.processingType = processingSource.processing
                unifiedCreateOrderResponse.data = data
                emitter.onSuccess(unifiedCreateOrderResponse)
            }
        }
    }
}
