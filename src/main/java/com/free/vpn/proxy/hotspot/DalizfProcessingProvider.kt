/*
 * Creates and checks payment orders for the Dalizf processing on top of BaseProcessingProvider.
 * createOrder prepares the order and builds a create request from the order, the entity, the pay
 * method, the install date, the version name and the user's contact details. It logs the request,
 * saves the order locally, sends the request and passes the validated reply to
 * ResponseTransformer. requestOrderStatus sends a check request and maps the reply to a
 * UnifiedPayStatusResponse, with trackers attached along the way. Both return Singles subscribed
 * on the io scheduler, so nothing runs until a caller subscribes.
 */
package com.free.vpn.proxy.hotspot

import android.content.Context
import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.data.model.billing.Processing
import com.free.vpn.proxy.hotspot.data.model.billing.dalizf.DalizfCheckRequest
import com.free.vpn.proxy.hotspot.data.model.billing.dalizf.DalizfCreateRequest
import com.free.vpn.proxy.hotspot.data.model.config.PayMethod
import com.free.vpn.proxy.hotspot.data.model.config.ProcessingEntity
import com.free.vpn.proxy.hotspot.domain.feature.billing.BaseProcessingProvider
import com.free.vpn.proxy.hotspot.domain.feature.billing.ProcessingResultRegistry
import com.free.vpn.proxy.hotspot.domain.feature.metric.MetricManager
import com.free.vpn.proxy.hotspot.data.model.billing.UnifiedPayStatusResponse
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

class DalizfProcessingProvider(
    context: Context,
    remoteRepository: PaymentApi,
    settingsStore: SettingsStoreImpl,
    settings: AppSettingsImpl,
    registry: ProcessingResultRegistry
) : BaseProcessingProvider(context, remoteRepository, settingsStore, settings, registry) {
    companion object {
        const val providerFlag = 0
    }

    @JvmField
    val dalizfProcessing: Processing.Dalizf = Processing.Dalizf

    override val processing: Processing get() = dalizfProcessing


    override fun createOrder(entity: ProcessingEntity, order: Order, selectedPayMethod: PayMethod): Single<*> {
        // This runs before the request is built, so whatever prepareOrder sets on the order is
        // already in place when DalizfCreateRequest reads it.
        order.prepareOrder(selectedPayMethod, entity)
        val createDalizfOrder = DalizfCreateRequest(
            order,
            entity,
            selectedPayMethod,
            IntentUtils.getInstallDate(),
            getVersionName(context).orEmpty(),
            userEmail,
            userPhoneNumber
        )
        // The same callback is passed to the status analytics, to validateResponse and to the
        // transformer, so every event for this order goes through one logger built from the
        // request's log string.
        val collectEvents = provideAnalytics(order, entity, createDalizfOrder.toLogString(true))
        collectEvents.invoke("CreateOrderRequest", null, null)
        // Stores the order locally on the io scheduler; a failure here does not stop the request,
        // which starts only after the save step.
        val saveOrderSafely = DaoHolder.orderDao.save(OrderEntity(order))
            .subscribeOn(Schedulers.io())
            .onErrorComplete()
        // retry(1L) sits inside andThen, so a failed remote call or failed validation is re-sent
        // once (at most two requests) and the local save is not repeated; validateResponse uses
        // success as the check and msg as the error text.
        val request = saveOrderSafely.andThen(
            remoteRepository.createDalizfOrder(createDalizfOrder)
                .responseStatusAnalytics(collectEvents)
                .validateResponse({ success }, { msg.orEmpty() }, collectEvents)
                .retry(1L)
        )
        // ResponseTransformer turns the validated response into the payment flow using the
        // same entity, order and pay method that built the request.
        val transformer = ResponseTransformer(this, entity, order, selectedPayMethod, 0, collectEvents)
        // subscribeOn makes the save, the request and the transformation all start on the io
        // scheduler.
        return request.flatMap { transformer(it) as Single<*> }.subscribeOn(Schedulers.io())
    }

    override fun requestOrderStatus(entity: ProcessingEntity, order: Order, shouldLog: Boolean): Single<UnifiedPayStatusResponse> {
        val isCompleted = AtomicBoolean(false)
        // startTime is set just before the first metric, so the "OrderStatusRequest" time is close
        // to 0 ms, and the trackers measure later stages from this same value.
        val startTime = AtomicLong(System.currentTimeMillis())
        val request = DalizfCheckRequest(order, entity)
        // shouldLog is passed as fromBackground, both here and to each tracker.
        MetricManager.trackProcessingDataEvent("OrderStatusRequest", entity, order, request.toString(), time = System.currentTimeMillis() - startTime.get(), fromBackground = shouldLog)
        // The three DalizfOrderStatusTracker instances use stages 0, 1 and 2 and share request,
        // startTime and shouldLog, so each stage reports against the same request.
        return remoteRepository.checkDalizfOrder(request)
            .doOnSuccess(DalizfOrderStatusTracker(entity, order, request, startTime, shouldLog, 0))
            .doOnError(DalizfOrderStatusTracker(entity, order, request, startTime, shouldLog, 1))
            .doOnSubscribe { isCompleted.set(true) }
            // ProcessingResponseMapper converts the checked status into a UnifiedPayStatusResponse
            // before the last tracker stage.
            .map { ProcessingResponseMapper(entity, 1)(it) as UnifiedPayStatusResponse }
            .doOnSuccess(DalizfOrderStatusTracker(entity, order, request, startTime, shouldLog, 2))
            .subscribeOn(Schedulers.io())
    }
}
