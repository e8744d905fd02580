package com.free.vpn.proxy.hotspot

import android.content.Context
import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.data.model.billing.Processing
import com.free.vpn.proxy.hotspot.data.model.billing.xiguapay.XiguapayCheckRequest
import com.free.vpn.proxy.hotspot.data.model.billing.xiguapay.XiguapayCreateRequest
import com.free.vpn.proxy.hotspot.data.model.config.PayMethod
import com.free.vpn.proxy.hotspot.data.model.config.ProcessingEntity
import com.free.vpn.proxy.hotspot.domain.feature.billing.BaseProcessingProvider
import com.free.vpn.proxy.hotspot.domain.feature.billing.ProcessingResultRegistry
import com.free.vpn.proxy.hotspot.domain.feature.metric.MetricManager
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.UnsupportedEncodingException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

/**
 * Creates Xiguapay orders for Wechat or Alipay and polls their status until it is confirmed or the
 * retries run out.
 */
internal class XiguapayProcessingProvider(
    context: Context,
    remoteRepository: PaymentApi,
    settingsStore: SettingsStore,
    settings: AppSettings,
    registry: ProcessingResultRegistry,
) : BaseProcessingProvider(context, remoteRepository, settingsStore, settings, registry) {

    override val processing: Processing = Processing.XiguaPay

    @Throws(UnsupportedEncodingException::class)
    override fun createOrder(entity: ProcessingEntity, order: Order, selectedPayMethod: PayMethod): Single<Any> {
        prepareOrder(order, selectedPayMethod, entity)
        val request = XiguapayCreateRequest.create(
            order,
            entity,
            selectedPayMethod,
            (settings as AppSettingsImpl).email,
            locale(),
            context.isTablet,
            alipayQrMethod
        )

        val provideAnalytics = provideAnalytics(order, entity, request.toMap(true))
        provideAnalytics.invoke("CreateOrderRequest", null, null)

        // Save errors are swallowed, so a failed local save never blocks payment; the redirect
        // starts only after the save completes or fails.
        val insertOrder = DaoProvider.orderDao.save(OrderEntity(order))
            .subscribeOn(Schedulers.io())
            .onErrorComplete()
        // Methods other than Wechat and Alipay still save the order, then fail with
        // IllegalStateException.
        return when (selectedPayMethod) {
            PayMethod.Wechat -> {
                val createUrl = request.createOrderURL
                // The fallback script reads the show_qrcode element's src, URL-decodes it and
                // returns the text after "data=".
                val retrievalCode =
                    entity.wxQrRetrievalCode ?: "{var s = document.getElementById('show_qrcode').getAttribute('src'); var decoded = decodeURIComponent(s); decoded.substr(decoded.indexOf('data=')+'data='.length, decoded.length);}"
                val triggerScriptUrl = entity.wxQrTriggerUrl ?: "/pay/met_wxscan/"
                // The trigger URL is compiled as a regex, so any metacharacters in a configured
                // value match as a pattern.
                insertOrder
                    .andThen(
                        runQrRedirect(
                            createUrl,
                            retrievalCode,
                            provideAnalytics,
                            triggerScriptUrl.toRegex()
                        ).flatMap {
                            // With no listener set, the redirect result is emitted unchanged.
                            onProcessingMethodListener?.onResolveProcessingMethod(
                                order,
                                entity,
                                provideAnalytics,
                                true
                            ) ?: Single.just(it)
                        }
                    )
                    .subscribeOn(Schedulers.io())
            }

            PayMethod.Alipay -> {
                // Alipay uses the QR page only when alipayQrMethod is set; otherwise it uses a
                // deeplink redirect.
                if (alipayQrMethod) {
                    val createUrl = request.createOrderURL
                    val retrievalCode =
                        entity.aliQrRetrievalCode ?: "{var s = document.getElementById('show_qrcode').getAttribute('src'); var decoded = decodeURIComponent(s); decoded.substr(decoded.indexOf('data=')+'data='.length, decoded.length);}"
                    val triggerScriptUrl = entity.aliQrTriggerUrl ?: "/pay/ali_scan/"
                    insertOrder.andThen(
                        runQrRedirect(
                            createUrl,
                            retrievalCode,
                            provideAnalytics,
                            triggerScriptUrl.toRegex()
                        ).flatMap {
                            onProcessingMethodListener?.onResolveProcessingMethod(
                                order,
                                entity,
                                provideAnalytics,
                                true
                            ) ?: Single.just(it)
                        }
                    ).subscribeOn(Schedulers.io())
                } else {
                    insertOrder.andThen(
                        runDeeplinkRedirect(
                            request.createOrderURL,
                            provideAnalytics,
                            selectedPayMethod = selectedPayMethod
                        ).flatMap {
                            onProcessingMethodListener?.onResolveProcessingMethod(
                                it,
                                provideAnalytics
                            ) ?: Single.just(it)
                        }
                    ).subscribeOn(Schedulers.io())
                }
            }

            else -> insertOrder.andThen(
                Single.error<Any>(IllegalStateException("Not implemented!"))
            ).subscribeOn(Schedulers.io())
        }
    }

    override fun requestOrderStatus(
        entity: ProcessingEntity,
        order: Order,
        alipayQrMethod: Boolean,
    ): Single<Any> {
        // The counter and start time are per call and startTime is never reset, so each tracked
        // duration runs from the first status request.
        val attemptCounter = AtomicInteger(0)
        val startTime = AtomicLong(System.currentTimeMillis())
        val request = XiguapayCheckRequest(order, entity)
        val currency = entity.currency ?: "CNY"

        trackProcessingEvent(request, startTime, entity, order, alipayQrMethod, "OrderStatusRequest")
        // Response and error events fire on every attempt because they sit above retryWhen.
        return remoteRepository.checkXiguapayOrder(request)
            .doOnSuccess { response ->
                trackProcessingEvent(
                    request,
                    startTime,
                    entity,
                    order,
                    alipayQrMethod,
                    "OrderStatusResponse"
                )
            }
            .doOnError {
                trackProcessingEvent(
                    request,
                    startTime,
                    entity,
                    order,
                    alipayQrMethod,
                    "OrderStatusError"
                )
            }
            .flatMap {
                // Only a ShifoChi of "cheng_gong", in any case, passes; any other value, or a
                // missing key, becomes an error and is retried.
                val shifoChi = it["ShifoChi"]?.lowercase()
                if (shifoChi == "cheng_gong") Single.just(it)
                else Single.error(IllegalStateException("Order status is not 'cheng_gong' but '$shifoChi'!"))
            }
            .retryWhen { errors ->
                errors.map {
                    // Counter values 0 to 7 retry after 1 s each, so there are at most 9 requests;
                    // the ninth failure propagates.
                    if (attemptCounter.getAndIncrement() >= 8) throw it
                    Unit
                }.delay(1L, TimeUnit.SECONDS)
            }
            .map { orderStatus(it, currency, order) }
            .doOnSuccess {
                // Fires once, after a passing status has been mapped by orderStatus.
                trackProcessingEvent(
                    request,
                    startTime,
                    entity,
                    order,
                    alipayQrMethod,
                    "OrderStatusSuccess"
                )
            }
            .subscribeOn(Schedulers.io())
    }

    companion object {
        /**
         * The reported duration is now minus startTime; code, status and details default to null.
         */
        private fun trackProcessingEvent(request: XiguapayCheckRequest, startTime: AtomicLong, entity: ProcessingEntity, order: Order, alipayQrMethod: Boolean, eventName: String, code: String? = null, status: String? = null, details: String? = null) {
            MetricManager.trackProcessingDataEvent(eventName, entity, order, request.toMap(true), code, status, details, System.currentTimeMillis() - startTime.get(), alipayQrMethod)
        }
    }
}
