/*
 * Creates and polls orders for one payment processing on top of BaseProcessingProvider.
 * createOrder saves the order locally, then either reads a QR link from the created order page or
 * follows a deeplink redirect, depending on the pay method and alipayQrMethod. requestOrderStatus
 * then polls the check endpoint until it reports success. Both return Singles subscribed on the io
 * scheduler, and polling records metric events carrying the time elapsed since polling began.
 */
package com.free.vpn.proxy.hotspot

import android.content.Context
import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.data.model.billing.Processing
import com.free.vpn.proxy.hotspot.data.model.billing.UnifiedPayStatusResponse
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

internal class XiguapayProcessingProvider(
    context: Context,
    remoteRepository: PaymentApi,
    settingsStore: SettingsStore,
    settings: AppSettings,
    registry: ProcessingResultRegistry,
) : BaseProcessingProvider(context, remoteRepository, settingsStore, settings, registry) {

    override val processing: Processing = Processing.XiguaPay

    @Throws(UnsupportedEncodingException::class)
    override fun createOrder(entity: ProcessingEntity, order: Order, selectedPayMethod: PayMethod): Single<*> {
        order.prepareOrder(selectedPayMethod, entity)
        // A missing email, install date or version name is sent as an empty string, not null.
        val request = XiguapayCreateRequest.create(
            order,
            entity,
            selectedPayMethod,
            userEmail.orEmpty(),
            formatInstallDate(context).orEmpty(),
            getVersionName(context).orEmpty(),
            alipayQrMethod
        )

        // The analytics callback is bound to this order, entity and a logged form of the request;
        // it fires once here and is then handed to the redirect and launch steps.
        val provideAnalytics = provideAnalytics(order, entity, ColorResolver.toLogString(request, true, 6))
        provideAnalytics.invoke("CreateOrderRequest", null, null)

        // onErrorComplete swallows save failures, so a failed local insert never stops the payment
        // flow that follows it.
        val insertOrder = DaoHolder.orderDao.save(OrderEntity(order))
            .subscribeOn(Schedulers.io())
            .onErrorComplete()
        // Only PayMethod.Wechat and PayMethod.Alipay are handled; any other method still saves the
        // order, then fails with IllegalStateException.
        return when (selectedPayMethod) {
            PayMethod.Wechat -> {
                val createUrl = request.createOrderURL
                // The entity's retrieval script and trigger path take precedence; the built-in
                // values apply only when the entity leaves them null.
                val retrievalCode =
                    entity.wxQrRetrievalCode ?: "{var s = document.getElementById('show_qrcode').getAttribute('src'); var decoded = decodeURIComponent(s); decoded.substr(decoded.indexOf('data=')+'data='.length, decoded.length);}"
                val triggerScriptUrl = entity.wxQrTriggerUrl ?: "/pay/met_wxscan/"
                // The trigger path is compiled to a regex before being passed on, so regex
                // metacharacters in an entity-supplied path change what matches.
                insertOrder
                    .andThen(
                        runQrRedirect(
                            createUrl,
                            retrievalCode,
                            provideAnalytics,
                            triggerScriptUrl.toRegex()
                        ).flatMap {
                            // The QR link read from the page is shown on the QR screen.
                            launchQrScreen(order, entity, it, provideAnalytics)
                        }
                    )
                    .subscribeOn(Schedulers.io())
            }

            PayMethod.Alipay -> {
                // alipayQrMethod chooses between the same QR flow used for Wechat and a deeplink
                // redirect whose result goes to launchAlipayDeepLink.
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
                            launchQrScreen(order, entity, it, provideAnalytics)
                        }
                    ).subscribeOn(Schedulers.io())
                } else {
                    insertOrder.andThen(
                        runDeeplinkRedirect(
                            request.createOrderURL,
                            provideAnalytics,
                            payMethod = selectedPayMethod
                        ).flatMap {
                            launchAlipayDeepLink(it, provideAnalytics)
                        }
                    ).subscribeOn(Schedulers.io())
                }
            }

            else -> insertOrder.andThen(
                Single.error<Any>(IllegalStateException("Not implemented!"))
            ).subscribeOn(Schedulers.io())
        }
    }

    /**
     * Each call gets its own attempt counter and start time. The alipayQrMethod parameter shadows
     * the inherited property and is only forwarded to metrics.
     */
    override fun requestOrderStatus(
        entity: ProcessingEntity,
        order: Order,
        alipayQrMethod: Boolean,
    ): Single<*> {
        val attemptCounter = AtomicInteger(0)
        val startTime = AtomicLong(System.currentTimeMillis())
        val request = XiguapayCheckRequest(order, entity)
        // Falls back to CNY when the entity has no currency; it is used only in the final response
        // mapping.
        val currency = entity.currency ?: "CNY"

        // Runs when the Single is built, not when it is subscribed, so this event is recorded even
        // if nobody subscribes.
        trackProcessingEvent(request, startTime, entity, order, alipayQrMethod, "OrderStatusRequest")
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
                // Response and error events fire on every attempt, because retryWhen resubscribes
                // to the whole chain above it.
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
                // Only a successful answer (status 1) passes; any other status becomes an error and
                // is retried.
                if (it.success) Single.just(it)
                else Single.error(IllegalStateException("Order status is not 1 but '${it.code}'!"))
            }
            .retryWhen { errors ->
                errors.map {
                    // getAndIncrement compares before increasing, so errors seen at counter 0
                    // through 7 are retried after 1 second each. The ninth error is rethrown and
                    // ends the stream, giving at most nine requests.
                    if (attemptCounter.getAndIncrement() >= 8) throw it
                    Unit
                }.delay(1L, TimeUnit.SECONDS)
            }
            .map { CaseDispatchLambda2(5, currency, order)(it) as UnifiedPayStatusResponse }
            .doOnSuccess {
                // Recorded once per successful poll, with elapsed time covering all attempts and
                // delays.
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
         * Elapsed time is measured from startTime, which is set once per requestOrderStatus call
         * and never reset. The code, status and details arguments stay null for every caller here.
         */
        private fun trackProcessingEvent(request: XiguapayCheckRequest, startTime: AtomicLong, entity: ProcessingEntity, order: Order, alipayQrMethod: Boolean, eventName: String, code: String? = null, status: String? = null, details: String? = null) {
            MetricManager.trackProcessingDataEvent(eventName, entity, order, ColorResolver.toLogString(request, true, 6), code, status, details, System.currentTimeMillis() - startTime.get(), alipayQrMethod)
        }
    }
}
