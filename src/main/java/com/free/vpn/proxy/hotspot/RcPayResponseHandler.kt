/*
 * Turns an RcPay create response into the next Single of a reactive chain, acting as a
 * one-argument function. The constructor used fixes the mode: the one taking entity first
 * validates the response, and the one taking owner first hands the response to a
 * ProcessingStatusObservable. Validation records a metric event with the request and response log
 * strings and the milliseconds elapsed since the shared startTimeMillis. It then either passes the
 * response through or fails with a ProcessingFailedException. The AtomicLong start time is read
 * only when the response arrives, so the elapsed time reflects whatever the caller stored there.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.data.model.billing.exceptions.ProcessingFailedException
import com.free.vpn.proxy.hotspot.data.model.billing.rcpay.RcPayCreateRequest
import com.free.vpn.proxy.hotspot.data.model.billing.rcpay.RcPayCreateResponse
import com.free.vpn.proxy.hotspot.data.model.config.ProcessingEntity
import com.free.vpn.proxy.hotspot.domain.feature.metric.MetricManager
import io.reactivex.Single
import java.util.concurrent.atomic.AtomicLong
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class RcPayResponseHandler : Lambda<Single<*>>, Function1<RcPayCreateResponse, Single<*>> {

    // 0 validates the create response, any other value starts the create flow for it
    val type: Int
    val owner: RcPayProcessingProvider
    val order: Order
    val entity: ProcessingEntity
    val startTimeMillis: AtomicLong
    val request: RcPayCreateRequest

    /**
     * Selects the create-flow mode: type 1 makes handle wrap the response in a
     * ProcessingStatusObservable.
     */
    constructor(
        owner: RcPayProcessingProvider,
        order: Order,
        entity: ProcessingEntity,
        startTimeMillis: AtomicLong,
        request: RcPayCreateRequest
    ) : super(1) {
        type = 1
        this.owner = owner
        this.order = order
        this.entity = entity
        this.startTimeMillis = startTimeMillis
        this.request = request
    }

    /**
     * Takes the same fields in a different parameter order, and this overload selects validation
     * mode with type 0.
     */
    constructor(
        entity: ProcessingEntity,
        order: Order,
        request: RcPayCreateRequest,
        startTimeMillis: AtomicLong,
        owner: RcPayProcessingProvider
    ) : super(1) {
        type = 0
        this.entity = entity
        this.order = order
        this.request = request
        this.startTimeMillis = startTimeMillis
        this.owner = owner
    }

    fun handle(response: RcPayCreateResponse): Single<*> {
        return when (type) {
            // A successful response is logged as ResponseValidated and re-emitted unchanged; the
            // elapsed time is now minus the shared start, so a start of 1000 and a now of 1450
            // gives 450.
            0 -> if (response.success) {
                MetricManager.trackProcessingDataEvent(
                    "ResponseValidated",
                    entity,
                    order,
                    request.logString,
                    response.logString,
                    time = System.currentTimeMillis() - startTimeMillis.get()
                )

                return Single.just(response)
            } else {
                MetricManager.trackProcessingDataEvent(
                    "ResponseValidationError",
                    entity,
                    order,
                    request.logString,
                    response.logString,
                    time = System.currentTimeMillis() - startTimeMillis.get()
                )

                // The error carries the owner's processing value, the response status code with 0
                // as the orDefault fallback, and the response error message.
                Single.error<RcPayCreateResponse>(
                    ProcessingFailedException(
                        owner.processing,
                        NumberExtensions.orDefault(0, response.httpStatusCode),
                        response.getErrorMessage()
                    )
                )
            }
            else -> Single.create(
                ProcessingStatusObservable(owner, order, request, response, entity, startTimeMillis)
            )
        }
    }

    /**
     * Entry point used when the handler is passed as a function; it only delegates to handle.
     */
    override fun invoke(response: RcPayCreateResponse): Single<*> {
        return handle(response)
    }
}
