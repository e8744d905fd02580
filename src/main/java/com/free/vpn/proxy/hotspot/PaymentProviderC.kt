/*
 * Starts payments through the Yusopay processing and polls the status of orders. createOrder
 * prepares the order, builds a create request and saves the order locally. It then opens the
 * request's order URL and either scrapes a QR code from the loaded page with a JavaScript snippet
 * or follows a deeplink redirect, depending on the pay method. requestOrderStatus checks an order
 * remotely and maps the reply into a unified status. Both paths log analytics events at each
 * stage.
 */
package com.free.vpn.proxy.hotspot

import android.content.Context
import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.data.model.billing.Processing
import com.free.vpn.proxy.hotspot.data.model.billing.yusopay.YusoPayCheckOrderRequest
import com.free.vpn.proxy.hotspot.data.model.billing.yusopay.YusoPayCreateRequest
import com.free.vpn.proxy.hotspot.data.model.config.PayMethod
import com.free.vpn.proxy.hotspot.data.model.config.ProcessingEntity
import com.free.vpn.proxy.hotspot.domain.feature.billing.BaseProcessingProvider
import com.free.vpn.proxy.hotspot.domain.feature.billing.ProcessingResultRegistry
import com.free.vpn.proxy.hotspot.domain.feature.metric.MetricManager
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

internal class PaymentProviderC(
    context: Context,
    remoteRepository: PaymentApi,
    settingsStore: SettingsStore,
    settings: AppSettings,
    registry: ProcessingResultRegistry
) :
    BaseProcessingProvider(context, remoteRepository, settingsStore, settings, registry) {

    companion object {
        const val defaultCode = 0

        /**
         * Every event carries the request's log string and the milliseconds elapsed since
         * startTime. For example, a startTime of 1000 read at 1350 logs 350.
         */
        fun trackProcessingEvent(
            request: YusoPayCheckOrderRequest,
            startTime: AtomicLong,
            entity: ProcessingEntity,
            order: Order,
            isStartRequest: Boolean,
            eventName: String,
            param1: String? = null,
            param2: String? = null,
            param3: String? = null,
        ) {
            MetricManager.trackProcessingDataEvent(
                eventName,
                entity,
                order,
                ColorResolver.toLogString(request, true, 6),
                param1,
                param2,
                param3,
                System.currentTimeMillis() - startTime.get(),
                isStartRequest
            )
        }
    }

    private val yusoPayProcessing = Processing.Yusopay

    /**
     * Reports this provider as the Yusopay processing, taken from the value stored at
     * construction.
     */
    override val processing: Processing
        get() = yusoPayProcessing

    override fun createOrder(
        entity: ProcessingEntity,
        order: Order,
        selectedPayMethod: PayMethod
    ): Single<Any> {

        // Runs before the create request is built, so the request is made from the order after
        // preparation.
        order.prepareOrder(selectedPayMethod, entity)

        // Casting settings to AppSettingsEditor throws ClassCastException if settings is another
        // type. A null version name becomes an empty string.
        val request = YusoPayCreateRequest.create(
            order,
            entity,
            selectedPayMethod,
            (settings as AppSettingsEditor).email,
            getVersionName(context).orEmpty(),
            ContextUtils.languageCode(context)
        )

        // The returned tracker is called with an event name and two optional values. Each event it
        // logs is tied to this order, entity and request log string.
        val trackEvent = provideAnalytics(order, entity, ColorResolver.toLogString(request, true, 6))
        trackEvent("CreateOrderRequest", null, null)

        val orderEntity = OrderEntity(order)
        // Save errors are turned into completion, so a failed local save never stops the payment
        // flow.
        val add: Completable = DaoHolder.orderDao.save(orderEntity)
            .subscribeOn(Schedulers.io())
            .onErrorComplete()

        val data: Single<Any> = when {
            // For Wechat, the script reads the data-clipboard-text attribute of the copy-btn
            // element on the loaded page, and that value is emitted as the QR code. The inner
            // subscribeOn runs the redirect on the main scheduler, because the subscribeOn nearest
            // the source wins over the outer io one.
            selectedPayMethod == PayMethod.Wechat -> {

                runQrRedirect(
                    request.createOrderUrl,
                    "document.getElementById('copy-btn').getAttribute('data-clipboard-text').toString()",
                    trackEvent
                ).subscribeOn(SchedulerHolder.mainScheduler)
                    .flatMap { qrCode ->
                        trackEvent("CreateOrderResponse", qrCode.toString(), null)
                        Single.just<Any>(qrCode)
                    }
            }

            // Taken when alipayQrMethod is true and the method is not Wechat. Branches are checked
            // in order, so Wechat always wins.
            alipayQrMethod -> {

                val extractJs = "document.getElementById('J_qrCode').getAttribute('value').toString()"
                // Unlike the Wechat branch, this call also passes a URL pattern to runQrRedirect.
                runQrRedirect(
                    request.createOrderUrl,
                    extractJs,
                    trackEvent,
                    "https://excashier.alipay.com/".toRegex()
                ).subscribeOn(SchedulerHolder.mainScheduler)
                    .flatMap { qrCode ->
                        trackEvent("CreateOrderResponse", qrCode.toString(), null)
                        Single.just<Any>(qrCode)
                    }
            }

            else -> {
                // Every other pay method goes through a deeplink redirect instead of QR scraping.
                runDeeplinkRedirect(
                    request.createOrderUrl,
                    trackEvent,
                    payMethod = selectedPayMethod
                ).flatMap { result ->
                    trackEvent("CreateOrderResponse", result.toString(), null)
                    Single.just<Any>(result)
                }
            }
        }

        // The order is saved before the redirect Single is subscribed. The combined chain is
        // subscribed on io.
        return add.andThen(data).subscribeOn(Schedulers.io())
    }

    override fun requestOrderStatus(
        entity: ProcessingEntity,
        order: Order,
        isStartRequest: Boolean
    ): Single<Any> {
        val isRequestInProgress = AtomicBoolean(false)
        // Every status event reports its elapsed time from this moment.
        val startTime = AtomicLong(System.currentTimeMillis())

        val request = YusoPayCheckOrderRequest.create(order, entity)

        // When the entity has no currency, CNY is used.
        val currency = entity.currency ?: "CNY"

        trackProcessingEvent(
            request, startTime, entity, order, isStartRequest, "OrderStatusRequest"
        )

        // On failure the error message is logged and the error is passed on unchanged. On success
        // the response is logged twice, once as received and once as handled, before it is mapped.
        return remoteRepository.checkYusoPayOrder(request)
            .doOnSuccess { response ->
                trackProcessingEvent(
                    request,
                    startTime,
                    entity,
                    order,
                    isStartRequest,
                    "OrderStatusResponse",
                    response.toString()
                )
            }
            .doOnError { error ->
                trackProcessingEvent(
                    request,
                    startTime,
                    entity,
                    order,
                    isStartRequest,
                    "OrderStatusError",
                    error.message
                )
            }
            .flatMap { response ->
                trackProcessingEvent(
                    request,
                    startTime,
                    entity,
                    order,
                    isStartRequest,
                    "OrderStatusHandle"
                )
                Single.just(response)
            }
            // Marks the status request as in progress once it is subscribed
            .doOnSubscribe { isRequestInProgress.set(true) }
            // Only status 1 is paid (TradeState SUCCESS); the answer is the unified status response.
            .map<Any> { response -> PayStatusResponseMapper(currency, entity, 1)(response)!! }
            .doOnSuccess { result ->
                trackProcessingEvent(
                    request,
                    startTime,
                    entity,
                    order,
                    isStartRequest,
                    "OrderStatusResult",
                    result.toString()
                )
            }
            .subscribeOn(Schedulers.io())
    }
}
