/*
 * Records how an order-creation request ended as a processing metric event, with the request log
 * string, the response log string or error text, and the time since startTime. The outcome type is
 * fixed by mode at construction, so the response path and the error path each need their own
 * instance. startTime is read only when the callback fires.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.data.model.billing.rcpay.RcPayCreateRequest
import com.free.vpn.proxy.hotspot.data.model.billing.rcpay.RcPayCreateResponse
import com.free.vpn.proxy.hotspot.data.model.config.ProcessingEntity
import com.free.vpn.proxy.hotspot.domain.feature.metric.MetricManager
import java.util.concurrent.atomic.AtomicLong

class OrderCreateCallback(
    private val entity: ProcessingEntity,
    private val order: Order,
    private val request: RcPayCreateRequest,
    private val startTime: AtomicLong,
    private val mode: Int,
) : Function1<Any?, Unit> {

    // mode 0 handles a successful response, any other mode a failure
    override fun invoke(response: Any?) {
        when (mode) {
            0 -> {
                // A response of any other type throws ClassCastException here.
                val createResponse = response as RcPayCreateResponse
                // With startTime at 1000 ms and the callback at 1350 ms, the event logs a time of
                // 350.
                MetricManager.trackProcessingDataEvent(
                    event = "CreateOrderResponse",
                    entity = entity,
                    order = order,
                    request = request.logString,
                    response = createResponse.logString,
                    time = System.currentTimeMillis() - startTime.get(),
                )
            }

            else -> {
                // A response that is not a Throwable throws ClassCastException.
                val error = response as Throwable
                MetricManager.trackProcessingDataEvent(
                    event = "CreateOrderResponseError",
                    entity = entity,
                    order = order,
                    request = request.logString,
                    message = ViewUtils2.errorText(error),
                    time = System.currentTimeMillis() - startTime.get(),
                )
            }
        }
    }
}
