package com.free.vpn.proxy.hotspot

import android.content.Context
import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.data.model.billing.Processing
import com.free.vpn.proxy.hotspot.data.model.billing.UnifiedCreateOrderResponse
import com.free.vpn.proxy.hotspot.data.model.billing.UnifiedPayStatusResponse
import com.free.vpn.proxy.hotspot.data.model.billing.rcpay.RcPayCheckRequest
import com.free.vpn.proxy.hotspot.data.model.billing.rcpay.RcPayCreateRequest
import com.free.vpn.proxy.hotspot.data.model.billing.rcpay.RcPayCreateResponse
import com.free.vpn.proxy.hotspot.data.model.config.PayMethod
import com.free.vpn.proxy.hotspot.data.model.config.ProcessingEntity
import com.free.vpn.proxy.hotspot.domain.feature.billing.BaseProcessingProvider
import com.free.vpn.proxy.hotspot.domain.feature.billing.ProcessingResultRegistry
import com.free.vpn.proxy.hotspot.domain.feature.metric.MetricManager
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

class RcPayProcessingProvider(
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

    override val processing: Processing
        get() = Processing.RCPay

    @Suppress("UNCHECKED_CAST")
    override fun createOrder(
        entity: ProcessingEntity,
        order: Order,
        selectedPayMethod: PayMethod
    ): Single<*> {
        // prepareOrder runs before RcPayCreateRequest is built from the same order and entity.
        order.prepareOrder(selectedPayMethod, entity)
        // A new flag is made for each call and set only when this call's chain is subscribed, so
        // separate orders never share it.
        val dispatched = AtomicBoolean(false)
        // Every metric in this chain measures against this one start time. The first event's time
        // is the milliseconds spent building the request, for example 3.
        val startOrderTime = AtomicLong(System.currentTimeMillis())
        val rcPayCreateRequest =
            RcPayCreateRequest(order, entity, this.userEmail, this.userPhoneNumber)
        MetricManager.trackProcessingDataEvent(
            "CreateOrderRequest",
            entity,
            order,
            rcPayCreateRequest.logString,
            time = System.currentTimeMillis() - startOrderTime.get()
        )
        // The local save uses the order before the remote response is applied to it.
        val orderRecord = OrderEntity(order)
        val ioScheduler = Schedulers.io()
        // Saving the order locally never fails the chain
        val saveCompletable = DaoHolder.orderDao.save(orderRecord).subscribeOn(ioScheduler).onErrorComplete()

        val single = remoteRepository.createRcPayOrder(rcPayCreateRequest)
        // Both metric callbacks get the same request and start time, so their reported durations
        // are comparable.
        val withSuccessMetric = single.doOnSuccess(OrderCreateCallback(entity, order, rcPayCreateRequest, startOrderTime, 0))
        val withErrorMetric = withSuccessMetric.doOnError(OrderCreateCallback(entity, order, rcPayCreateRequest, startOrderTime, 1))
        val afterSave = saveCompletable.andThen(withErrorMetric)
        // The response is validated first, then the pay page is opened with it.
        val validate = RcPayResponseHandler(entity, order, rcPayCreateRequest, startOrderTime, this)
        val validated = afterSave.flatMap { validate(it as RcPayCreateResponse) as Single<RcPayCreateResponse> }
        val guarded = validated.doOnSubscribe { dispatched.set(true) }
        val openPayPage = RcPayResponseHandler(this, order, entity, startOrderTime, rcPayCreateRequest)
        val returned = guarded.flatMap { openPayPage(it) as Single<RcPayCreateResponse> }
        // The pay page answers with the create response; the caller gets it as the unified answer.
        val handledOrder = returned.map { response ->
            UnifiedCreateOrderResponse().apply {
                processingType = processing
                statusCode = response.httpStatusCode.toString()
                message = response.message.orEmpty()
                data = response.data?.redirectUrl
            }
        }
        return handledOrder.doOnError { it.logError() }.subscribeOn(ioScheduler)
    }

    /**
     * isPolling is passed to every metric here, so polled checks stay distinguishable from one-off
     * checks.
     */
    override fun requestOrderStatus(
        entity: ProcessingEntity,
        order: Order,
        isPolling: Boolean
    ): Single<*> {
        val dispatched = AtomicBoolean(false)
        // This start time is shared by all three status metrics. The first event's time is the
        // time spent building the request.
        val startOrderTime = AtomicLong(System.currentTimeMillis())
        val rcPayCheckRequest = RcPayCheckRequest(order, entity)
        MetricManager.trackProcessingDataEvent(
            "OrderStatusRequest",
            entity,
            order,
            rcPayCheckRequest.logString,
            time = System.currentTimeMillis() - startOrderTime.get(),
            fromBackground = isPolling
        )

        val single = remoteRepository.checkRcPayOrder(rcPayCheckRequest)
        val withResultMetric = single.doOnSuccess(OrderStatusCallback(entity, order, rcPayCheckRequest, startOrderTime, isPolling, 0))
        val withErrorMetric = withResultMetric.doOnError(OrderStatusCallback(entity, order, rcPayCheckRequest, startOrderTime, isPolling, 1))
        val guarded = withErrorMetric.doOnSubscribe { dispatched.set(true) }
        val checked = guarded.map { CaseDispatchLambda2(3, entity, this)(it) as UnifiedPayStatusResponse }
        // A third metric step records the unified result, as the last step before the IO scheduler
        // is applied.
        return checked
            .doOnSuccess(OrderStatusCallback(entity, order, rcPayCheckRequest, startOrderTime, isPolling, 2))
            .subscribeOn(Schedulers.io())
    }
}
