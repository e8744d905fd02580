/*
 * Processing provider for the Backend processing type that creates payment orders and checks their
 * status through the payment API. createOrder prepares the order, saves it through the order DAO,
 * sends a create request, validates the reply and passes it to a ResponseTransformer built for the
 * selected pay method. requestOrderStatus sends a check request, records request, success and
 * error metrics with elapsed time, and passes the reply to a ResponseTransformer for the account.
 * Both methods do some work as soon as they are called and the rest only when the returned Single
 * is subscribed.
 */
package com.free.vpn.proxy.hotspot

import android.content.Context
import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.data.model.billing.Processing
import com.free.vpn.proxy.hotspot.data.model.billing.futurra_back.FuturraBackCheckRequest
import com.free.vpn.proxy.hotspot.data.model.billing.futurra_back.FuturraBackCreateRequest
import com.free.vpn.proxy.hotspot.data.model.config.PayMethod
import com.free.vpn.proxy.hotspot.data.model.config.ProcessingEntity
import com.free.vpn.proxy.hotspot.domain.feature.billing.BaseProcessingProvider
import com.free.vpn.proxy.hotspot.domain.feature.billing.ProcessingResultRegistry
import com.free.vpn.proxy.hotspot.domain.feature.metric.MetricManager
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

class FuturraBackProvider(
    context: Context,
    remoteRepository: PaymentApi,
    settingsStore: SettingsStore,
    settings: AppSettings,
    registry: ProcessingResultRegistry
) : BaseProcessingProvider(
    context,
    remoteRepository,
    settingsStore,
    settings,
    registry
) {

    override val processing: Processing = Processing.Backend

    /**
     * Each order is stored locally and then sent to the backend, which answers with the payment
     * link the pay method then opens.
     */
    override fun createOrder(
        entity: ProcessingEntity,
        order: Order,
        selectedPayMethod: PayMethod
    ): Single<*> {
        // Runs before the request is built, so the create request carries the prepared order; it
        // also runs at call time, even if the Single is never subscribed.
        order.prepareOrder(selectedPayMethod, entity)

        val request = FuturraBackCreateRequest(
            order,
            entity,
            selectedPayMethod,
            userEmail,
            userPhoneNumber,
            AppUtils.getDeviceId(context),
            getVersionName(context).orEmpty(),
            false
        )
        // The analytics callback captures the request string, so every later event for this order
        // logs the same request; the first event fires immediately, not on subscription.
        val onProcessingEvent = provideAnalytics(order, entity, request.requestString)
        onProcessingEvent("CreateOrderRequest", null, null)

        return DaoHolder.orderDao.save(OrderEntity(order))
            .subscribeOn(Schedulers.io())
            .onErrorComplete()
            .andThen(
                remoteRepository.createFuturraBackRequest(request)
                    .responseStatusAnalytics(onProcessingEvent)
                    .validateResponse({ success }, analytics = onProcessingEvent)
                    .retry(1)
            )
            // Alipay opens the returned link as a deeplink, WeChat shows it as a QR code.
            .flatMap { ResponseTransformer(selectedPayMethod, this, onProcessingEvent, order, entity)(it) as Single<*> }
            .subscribeOn(Schedulers.io())
    }

    override fun requestOrderStatus(
        entity: ProcessingEntity,
        order: Order,
        isTimer: Boolean
    ): Single<*> {
        val isOrderError = AtomicBoolean(false)
        // Captured when the method is called, so the OrderStatusRequest metric below reports about
        // 0 ms and the success or error metrics measure time since the call, not since
        // subscription.
        val timestamp = AtomicLong(System.currentTimeMillis())
        val request = FuturraBackCheckRequest(
            order,
            entity,
            AppUtils.getDeviceId(context),
            userEmail,
            userPhoneNumber
        )
        val requestString = request.requestString
        MetricManager.trackProcessingDataEvent(
            event = "OrderStatusRequest",
            entity = entity,
            order = order,
            request = requestString,
            time = System.currentTimeMillis() - timestamp.get(),
            fromBackground = isTimer
        )
        return remoteRepository.checkFuturraBackOrder(request)
            .doOnSuccess {
                MetricManager.trackProcessingDataEvent(
                    event = "OrderStatusSuccess",
                    entity = entity,
                    order = order,
                    request = requestString,
                    response = it.toLogString(),
                    time = System.currentTimeMillis() - timestamp.get(),
                    fromBackground = isTimer
                )
            }
            .doOnError {
                MetricManager.trackProcessingDataEvent(
                    event = "OrderStatusError",
                    entity = entity,
                    order = order,
                    request = requestString,
                    message = it.errorMessage,
                    time = System.currentTimeMillis() - timestamp.get(),
                    fromBackground = isTimer
                )
            }
            // The returned account tells whether this order's subscription is active.
            .flatMap { ResponseTransformer(this, order, entity, requestString, timestamp, 2)(it) as Single<*> }
            .doOnSubscribe { isOrderError.set(true) }
            .subscribeOn(Schedulers.io())
    }

    private companion object {

        internal const val DEFAULT_TYPE = 0
    }
}
