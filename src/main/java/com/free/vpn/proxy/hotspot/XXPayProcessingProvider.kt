/*
 * Payment provider for XXPay processing. createOrder prepares the order and saves it locally, then
 * creates the remote order and hands the validated reply to ResponseTransformer.
 * requestOrderStatus records a status-check metric, calls the remote check and maps the reply into
 * a UnifiedPayStatusResponse. Both return RxJava Singles subscribed on the io scheduler, so the
 * database and network work starts only when a caller subscribes.
 */
package com.free.vpn.proxy.hotspot

import android.content.Context
import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.data.model.billing.Processing
import com.free.vpn.proxy.hotspot.data.model.billing.UnifiedPayStatusResponse
import com.free.vpn.proxy.hotspot.data.model.billing.xxpay.XXCheckRequest
import com.free.vpn.proxy.hotspot.data.model.billing.xxpay.XXCreateRequest
import com.free.vpn.proxy.hotspot.data.model.config.PayMethod
import com.free.vpn.proxy.hotspot.data.model.config.ProcessingEntity
import com.free.vpn.proxy.hotspot.domain.feature.billing.BaseProcessingProvider
import com.free.vpn.proxy.hotspot.domain.feature.billing.ProcessingResultRegistry
import com.free.vpn.proxy.hotspot.domain.feature.metric.MetricManager
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

class XXPayProcessingProvider(
    context: Context,
    remoteRepository: PaymentApi,
    settingsStore: SettingsStore,
    settings: AppSettings,
    registry: ProcessingResultRegistry
) : BaseProcessingProvider(
    context, remoteRepository, settingsStore, settings, registry
) {
    override val processing: Processing get() {
        return Processing.XXPay
    }

    /**
     * prepareOrder runs before the request is built, so XXCreateRequest sees the prepared order
     * together with the account email and the chosen pay method. The database save swallows its
     * own failure through onErrorComplete. retry(1) resubscribes only the remote create call, so
     * that call runs at most twice before an error reaches the caller. A reply that passes
     * validateResponse is then passed to ResponseTransformer.
     */
    override fun createOrder(
        entity: ProcessingEntity,
        order: Order,
        selectedPayMethod: PayMethod
    ): Single<*> {
        // Prepare order first
        order.prepareOrder(selectedPayMethod, entity)

        // Create request for XXPayment
        val request = XXCreateRequest(
            order, entity, (settings as AccountRepository2).email.orEmpty(), selectedPayMethod
        )

        // The same analytics callback serves the request-creation event, the response-status
        // tracking and the response validation below.
        val analytics = provideAnalytics(
            order, entity, ColorResolver.toLogString(request, true, 6)
        )
        // Track request creation
        analytics.invoke("CreateOrderRequest", null, null)

        // Save order to database; a failed save does not stop the order creation
        return DaoHolder.orderDao.save(OrderEntity(order))
            .subscribeOn(Schedulers.io())
            .onErrorComplete()
            .andThen(
                remoteRepository.createXXPayOrder(request)
                    .responseStatusAnalytics(analytics)
                    .validateResponse({ success }, { logMessage }, analytics)
                    .retry(1)
            )
            .flatMap { ResponseTransformer(this, analytics, selectedPayMethod, order, entity)(it) as Single<*> }
            .subscribeOn(Schedulers.io())
    }

    /**
     * The status-check metric is sent when this method is called, before any subscription happens.
     */
    override fun requestOrderStatus(
        entity: ProcessingEntity,
        order: Order,
        isFinalAttempt: Boolean
    ): Single<*> {
        val requestExecuted = AtomicBoolean(false)

        // Create request for checking order
        val startTime: AtomicLong = AtomicLong(System.currentTimeMillis())
        val request: XXCheckRequest = XXCheckRequest(order, entity)

        // Track status check
        MetricManager.trackProcessingDataEvent(
            "OrderStatusRequest", entity,
            order,
            request.toString(),
            null,
            null,
            null,
            (System.currentTimeMillis() - startTime.get()),
            isFinalAttempt
        )

        // Execute request and track its result
        val statusRequest = remoteRepository.checkXXPayOrder(request)
            .doOnSuccess(OrderStatusTracker(entity, order, request, startTime, isFinalAttempt, 0))
            .doOnError(OrderStatusTracker(entity, order, request, startTime, isFinalAttempt, 1))

        // All three OrderStatusTracker callbacks share one startTime and one final-attempt flag.
        // Kinds 0 and 1 see the raw reply's success and error. Kind 2 runs after
        // ProcessingResponseMapper with kind 2 has turned the reply into a
        // UnifiedPayStatusResponse.
        return statusRequest.doOnSubscribe { requestExecuted.set(true) }
            .map { ProcessingResponseMapper(entity, 2)(it) as UnifiedPayStatusResponse }
            .doOnSuccess(OrderStatusTracker(entity, order, request, startTime, isFinalAttempt, 2))
            .subscribeOn(Schedulers.io())
    }

    companion object {
        const val DEFAULT_CODE: Int = 0
    }
}
