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

internal class FuturraBackProvider(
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
     * Each order is stored locally and then sent to the backend. The same order object comes back,
     * carrying the status, remote id and payment URL.
     */
    override fun createOrder(
        entity: ProcessingEntity,
        order: Order,
        selectedPayMethod: PayMethod
    ): Single<*> {
        // This runs before the request is built from the order, so the request sees what it sets.
        prepareOrder(order, selectedPayMethod, entity)

        val request = FuturraBackCreateRequest(
            order,
            entity,
            selectedPayMethod,
            userEmail,
            userPhoneNumber,
            context.deviceId(),
            context.voucherId(),
            false
        )
        val onProcessingEvent =
            provideAnalytics(order = order, entity = entity, requestString = request.requestString)
        // The request event is logged when the Single is built, before any save or network call.
        onProcessingEvent("CreateOrderRequest", null, null)

        // A failed local save is turned into completion, so it never blocks the remote call.
        // retry(1) resubscribes once on error. It sits after validation, so one rejected response
        // also causes a second request.
        return orderDao.save(OrderEntity(order))
            .subscribeOn(Schedulers.io())
            .onErrorComplete()
            .andThen(
                remoteRepository.createFuturraBackRequest(request)
                    .responseStatusAnalytics(onProcessingEvent = onProcessingEvent)
                    .validateResponse(
                        FuturraCreateSuccessProperty.instance,
                        onProcessingEvent = onProcessingEvent,
                        responseMapper = FuturraResponseJsonMapper.instance
                    )
                    .retry(1)
            )
            .map { futurraResponse ->
                if (!order.details.extras.has("paycashPartnerId")) {
                    // The partner id is set only if absent. An existing value is never
                    // overwritten, and a null or blank class is skipped.
                    futurraResponse.object_.`class`?.takeIf { it.isNotBlank() }?.let { futurraClass ->
                        order.details.extras.addProperty("paycashPartnerId", futurraClass)
                    }
                }

                order.details.status = futurraResponse.status
                order.details.remoteId = futurraResponse.object_.id
                order.details.extras.apply {
                    addProperty(PaymentUrlKey, futurraResponse.paymentUrl.value)
                    addProperty(PaymentUrlTypeKey, futurraResponse.paymentUrl.type.toUrlTypeName())
                }
                order.details.updateAnalytics(onProcessingEvent)
                order
            }
            .subscribeOn(Schedulers.io())
    }

    override fun requestOrderStatus(
        entity: ProcessingEntity,
        order: Order,
        isTimer: Boolean
    ): Single<*> {
        val isOrderError = AtomicBoolean(false)
        // The Single is cold, so elapsed times are measured from this call. Any delay before
        // subscription is included.
        val timestamp = AtomicLong(System.currentTimeMillis())
        val currency = order.currency
        val request = FuturraBackCheckRequest(
            order,
            entity,
            context.deviceId(),
            userEmail,
            userPhoneNumber
        )
        val requestString = request.requestString
        // This is logged at call time, even if the returned Single is never subscribed.
        MetricManager.trackProcessingDataEvent(
            title = "OrderStatusRequest",
            entityMetadata = entity,
            order = order,
            requestString = requestString,
            elapsedTime = System.currentTimeMillis() - timestamp.get(),
            isTimer = isTimer
        )
        return remoteRepository.checkFuturraBackOrder(request)
            .doOnSuccess {
                val responseString = it.formatJson()
                MetricManager.trackProcessingDataEvent(
                    "OrderStatusSuccess",
                    entityMetadata = entity,
                    order = order,
                    requestString = requestString,
                    statusInfo = it.statusInfo,
                    responseString = responseString,
                    elapsedTime = System.currentTimeMillis() - timestamp.get(),
                    isTimer = isTimer
                )
            }
            .doOnError {
                MetricManager.trackProcessingDataEvent(
                    "OrderStatusError",
                    entityMetadata = entity,
                    order = order,
                    requestString = requestString,
                    errorInfo = it.message,
                    elapsedTime = System.currentTimeMillis() - timestamp.get(),
                    isTimer = isTimer
                )
            }
            .map { futurraOrderStatus ->
                order.details.status = futurraOrderStatus.status
                order
            }
            .withErrorFlag(isOrderError)
            .doOnSuccess { updatedOrder ->
                if (updatedOrder.details.status.isError) {
                    // A response that succeeds but carries an error status is also logged as
                    // "OrderStatusError", with no errorInfo.
                    MetricManager.trackProcessingDataEvent(
                        "OrderStatusError",
                        entityMetadata = entity,
                        order = order,
                        requestString = request.requestString,
                        elapsedTime = System.currentTimeMillis() - timestamp.get(),
                        isTimer = isTimer
                    )
                }
            }
            .subscribeOn(Schedulers.io())
    }

    private companion object {

        internal const val DEFAULT_TYPE = 0
    }
}
