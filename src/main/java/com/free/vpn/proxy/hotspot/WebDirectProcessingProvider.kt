/*
 * Handles WebDirect payment processing: it creates an order and checks its payment status, and
 * both steps are RxJava Single chains. createOrder prepares the order and saves it locally. It
 * then hands a request link to ProcessingLinkSubscriber, built from the order, the user's email
 * and phone, the device id and the version name. requestOrderStatus logs a metric and queries
 * AccountRepository, then maps the reply through the status lambdas. It falls back twice on error,
 * and OrderTrackingLambda is invoked with different codes on success and on error.
 */
package com.free.vpn.proxy.hotspot

import android.content.Context
import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.data.model.billing.Processing
import com.free.vpn.proxy.hotspot.data.model.billing.UnifiedPayStatusResponse
import com.free.vpn.proxy.hotspot.data.model.billing.futurra_back.FuturraBackCreateRequest
import com.free.vpn.proxy.hotspot.data.model.config.PayMethod
import com.free.vpn.proxy.hotspot.data.model.config.ProcessingEntity
import com.free.vpn.proxy.hotspot.data.remote.AccountRepository
import com.free.vpn.proxy.hotspot.domain.feature.billing.BaseProcessingProvider
import com.free.vpn.proxy.hotspot.domain.feature.billing.ProcessingResultRegistry
import com.free.vpn.proxy.hotspot.domain.feature.metric.MetricManager
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

class WebDirectProcessingProvider(
    context: Context,
    remoteRepository: PaymentApi,
    settingsStore: AppConfigStore,
    settings: AppSettings,
    registry: ProcessingResultRegistry,
) : BaseProcessingProvider(context, remoteRepository, settingsStore, settings, registry) {

    companion object {
        const val DEFAULT_CODE = 0
    }

    override val processing: Processing
        get() = Processing.WebDirect
    
    override fun createOrder(
        entity: ProcessingEntity,
        order: Order,
        selectedPayMethod: PayMethod,
    ): Single<Any> {
        // The order is prepared with the chosen method and entity before the request is built, so
        // the request below is made from the prepared order.
        order.prepareOrder(selectedPayMethod, entity)
        
        // The start time handed to ProcessingLinkSubscriber is taken before the local save, so it
        // also covers the time the save takes.
        val processStart = AtomicLong(System.currentTimeMillis())
        val authRequest = FuturraBackCreateRequest(
            order = order,
            entity = entity,
            selectedPayMethod = selectedPayMethod,
            email = userEmail,
            phone = userPhoneNumber,
            deviceId = AppUtils.getDeviceId(context),
            versionName = getVersionName(context).orEmpty(),
            isWeb = true
        )
        
        // The save runs on the io scheduler, and any save error is turned into completion, so a
        // failed local save still lets the link step run. Single.create defers the subscriber
        // until something subscribes.
        return DaoHolder.orderDao.save(OrderEntity(order))
            .subscribeOn(Schedulers.io())
            .onErrorComplete()
            .andThen(Single.create(
                ProcessingLinkSubscriber(
                    link = authRequest.requestString,
                    entity = entity,
                    order = order,
                    startTime = processStart,
                    provider = this,
                    kind = 1
                )
            ))
    }

    /**
     * needRetryResponse triggers no retry in this method; it is only passed along to the metric
     * call and the tracking and payment lambdas.
     */
    override fun requestOrderStatus(
        entity: ProcessingEntity,
        order: Order,
        needRetryResponse: Boolean,
    ): Single<UnifiedPayStatusResponse> {
        val invokedEmpty = AtomicBoolean(false)
        val processStart = AtomicLong(System.currentTimeMillis())
        // info is the order currency, or USD when that is null; the string template only turns the
        // value into text.
        val info = "${order.currency ?: "USD"}"

        // This metric fires when the method is called, not when the returned Single is subscribed.
        // Its duration is about zero, because processStart was taken just before.
        MetricManager.trackProcessingDataEvent(
            "OrderStatusRequest",
            entity,
            order,
            order.orderRef,
            null,
            null,
            null,
            System.currentTimeMillis() - processStart.get(),
            needRetryResponse
        )

        // The status request for this order is built with the currency text and chained on the
        // AccountRepository result. Both tracking steps share processStart, so each reports the
        // time since this method began. When the order is not found there, the payment statistics
        // are asked, and when they fail too the order counts as unpaid.
        return AccountRepository.orderIdfa()
            .flatMap(OrderStatusRequestLambda(this, order, info))
            .doOnSuccess { OrderTrackingLambda(entity, order, processStart, needRetryResponse, 0).invoke(it) }
            .doOnError { OrderTrackingLambda(entity, order, processStart, needRetryResponse, 1).invoke(it) }
            .onErrorResumeNext { error: Throwable ->
                @Suppress("UNCHECKED_CAST")
                PaymentCheckLambda(this, order, entity, processStart, info, needRetryResponse, 1)
                    .invoke(error as Any) as SingleSource<UnifiedPayStatusResponse>
            }
            .onErrorResumeNext { error: Throwable ->
                @Suppress("UNCHECKED_CAST")
                UnifiedPayStatusMapper(info, this, 1).invoke(error) as SingleSource<UnifiedPayStatusResponse>
            }
            .doOnSubscribe { invokedEmpty.set(true) }
            .doOnSuccess { OrderTrackingLambda(entity, order, processStart, needRetryResponse, 4).invoke(it) }
    }
}
