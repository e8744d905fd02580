/*
 * Validates a proxy payment check response, or runs a payment status check again after an error,
 * depending on mode. In mode 0 a failed response becomes an RxJava error carrying a
 * ProcessingFailedException, so downstream error handling receives it. The other modes build a new
 * check against the remote repository, map it with UnifiedPayStatusMapper and track it through
 * OrderTrackingLambda. The constructor used decides what payload and extra hold, so the casts in
 * invoke hold only for the matching constructor.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.data.model.billing.UnifiedPayStatusResponse
import com.free.vpn.proxy.hotspot.data.model.billing.exceptions.ProcessingFailedException
import com.free.vpn.proxy.hotspot.data.model.billing.proxy.ProxyPayCheckRequest
import com.free.vpn.proxy.hotspot.data.model.billing.proxy.ProxyPayCheckResponse
import com.free.vpn.proxy.hotspot.data.model.config.ProcessingEntity
import com.free.vpn.proxy.hotspot.domain.feature.billing.BaseProcessingProvider
import com.free.vpn.proxy.hotspot.domain.feature.metric.MetricManager
import io.reactivex.Single
import java.util.concurrent.atomic.AtomicLong

@Suppress("UNCHECKED_CAST")
class PaymentCheckLambda : (Any?) -> Any?
{
    /**
     * For mode 0, payload holds the check request that is logged with every result, and extra
     * holds the proxy provider whose processing value goes into the failure exception.
     */
    public constructor(entity: ProcessingEntity, order: Order, request: ProxyPayCheckRequest, startTime: AtomicLong, isEnabled: Boolean, payProvider: ProxyPayProcessingProvider)
    {
        this.entity     = entity
        this.order      = order
        this.payload    = request
        this.startTime  = startTime
        this.isEnabled  = isEnabled
        this.extra      = payProvider
        this.mode       = 0
    }

    /**
     * Retry constructor. Payload is a processing provider and extra is the text handed to the
     * response mapper. Mode 1 expects a WebDirectProcessingProvider and any other nonzero mode a
     * WebProcessingProvider.
     */
    public constructor(provider: BaseProcessingProvider, order: Order, entity: ProcessingEntity, startTime: AtomicLong, text: String, isEnabled: Boolean, mode: Int)
    {
        this.mode       = mode

        this.payload    = provider
        this.order      = order
        this.entity     = entity
        this.startTime  = startTime
        this.extra      = text
        this.isEnabled  = isEnabled
    }

    // 0 - validates a check response, otherwise - checks the payment again after an error
    val mode: Int

    val entity: ProcessingEntity
    val order: Order
    val extra: Any?
    val startTime: AtomicLong
    val payload: Any?
    val isEnabled: Boolean


    override fun invoke(input: Any?): Any?
    {
        return when (mode)
                {
                    0 ->
                    {
                        val response = input as ProxyPayCheckResponse
                        val success = response.success
                        val single: Single<ProxyPayCheckResponse>
                        if (success)
                        {
                            // Elapsed time is the current time minus startTime; for example, a
                            // start of 1000 and a current time of 1450 logs 450.
                            MetricManager.trackProcessingDataEvent(
                                "OrderStatusResponseValidationSuccess",
                                entity,
                                order,
                                ColorResolver.toLogString(payload as ProxyPayCheckRequest, true, 6),
                                ColorResolver.toLogString(response, false, 7),
                                AppUtils.orEmpty(response.errorMessage),
                                time = System.currentTimeMillis() - startTime.get(),
                                fromBackground = isEnabled
                            )
                            single = Single.just(response)
                        }
                        else
                        {
                            MetricManager.trackProcessingDataEvent(
                                "OrderStatusResponseValidationError",
                                entity,
                                order,
                                ColorResolver.toLogString(payload as ProxyPayCheckRequest, true, 6),
                                ColorResolver.toLogString(response, false, 7),
                                AppUtils.orEmpty(response.errorMessage),
                                time = System.currentTimeMillis() - startTime.get(),
                                fromBackground = isEnabled
                            )
                            // The failure is returned as an error Single rather than thrown, so it
                            // reaches the subscriber's onError.
                            single = Single.error(
                                ProcessingFailedException(
                                    (extra as ProxyPayProcessingProvider).processing,
                                    response.responseCode,
                                    AppUtils.orEmpty(response.errorMessage)
                                )
                            )
                        }
                        single
                    }
                    1 ->
                    {
                        // This path reaches only the Throwable overload, so a non-Throwable input
                        // fails the cast. The error value does not change the request that
                        // follows.
                        invoke(input as Throwable)
                    }
                    else ->
                    {
                        invoke(input as Throwable)
                    }
                }
    }

    /**
     * Builds the check lazily: nothing is sent until the returned Single is subscribed. The device
     * id and order reference identify the payment, and retry(3) resubscribes up to three more
     * times before the mapper sees any result.
     */
    fun invoke(error: Throwable): Single<*>
    {
        return when (mode)
                {
                    1       ->
                    {
                        val provider = payload as WebDirectProcessingProvider
                        val text = extra as String

                        val check = provider.remoteRepository
                            .checkPaymentFromClickhouse(AppUtils.getDeviceId(provider.context), order.orderRef)
                            .retry(3L)
                        // The mapper returns a Single that is flattened into the chain, so its
                        // errors also reach doOnError below.
                        val mapped = check.flatMap { UnifiedPayStatusMapper(text, provider, 0)(it) as Single<UnifiedPayStatusResponse> }
                        // Chained in order: mapping first, then the response and the error tracking
                        // callbacks.
                        val tracked = mapped.doOnSuccess { OrderTrackingLambda(entity, order, startTime, isEnabled, 2)(it) }
                        // doOnError here also receives a check failure that remains after all
                        // retries, not only a mapping failure. In both cases the error still
                        // propagates to the subscriber.
                        tracked.doOnError { OrderTrackingLambda(entity, order, startTime, isEnabled, 3)(it) }
                    }
                    else    -> {
                        // Same chain as mode 1 but for a WebProcessingProvider, with tracking
                        // modes 7 and 8 in place of 2 and 3.
                        val provider = payload as WebProcessingProvider
                        val text = extra as String

                        val check = provider.remoteRepository
                            .checkPaymentFromClickhouse(AppUtils.getDeviceId(provider.context), order.orderRef)
                            .retry(3L)
                        val mapped = check.flatMap { UnifiedPayStatusMapper(text, provider, 0)(it) as Single<UnifiedPayStatusResponse> }
                        val tracked = mapped.doOnSuccess { OrderTrackingLambda(entity, order, startTime, isEnabled, 7)(it) }
                        tracked.doOnError { OrderTrackingLambda(entity, order, startTime, isEnabled, 8)(it) }
                    }
                }
    }

}
