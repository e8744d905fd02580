package com.free.vpn.proxy.hotspot

import android.content.Context
import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.data.model.billing.Processing
import com.free.vpn.proxy.hotspot.data.model.billing.rcpay.RcPayCheckRequest
import com.free.vpn.proxy.hotspot.data.model.billing.rcpay.RcPayCreateRequest
import com.free.vpn.proxy.hotspot.data.model.config.PayMethod
import com.free.vpn.proxy.hotspot.data.model.config.ProcessingEntity
import com.free.vpn.proxy.hotspot.domain.feature.billing.BaseProcessingProvider
import com.free.vpn.proxy.hotspot.domain.feature.billing.ProcessingResultRegistry
import com.free.vpn.proxy.hotspot.domain.feature.metric.MetricManager
import io.reactivex.Single
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

class RcPayProcessingProvider(
    context: Context,
    remoteRepository: RemoteRepository,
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

    override fun createOrder(
        entity: ProcessingEntity,
        order: Order,
        selectedPayMethod: PayMethod
    ): Single<*> {
        // prepareOrder runs before RcPayCreateRequest is built from the same order and entity.
        prepareOrder(order, selectedPayMethod, entity)
        // A new flag is made for each call and passed only to guardOnce, so separate orders never
        // share it.
        val dispatched = AtomicBoolean(false)
        // Every metric in this chain measures against this one start time. The first event's date
        // is the milliseconds spent building the request, for example 3.
        val startOrderTime = AtomicLong(System.currentTimeMillis())
        val rcPayCreateRequest =
            RcPayCreateRequest(order, entity, this.userEmail, this.userPhoneNumber)
        MetricManager.trackProcessingDataEvent(
            "CreateOrderRequest",
            entity,
            order,
            rcPayCreateRequest.logString,
            date = System.currentTimeMillis() - startOrderTime.get()
        )
        // The local save uses the order before the remote response is applied to it.
        val orderRecord = OrderRecord(order)
        val orderDao = AppDatabaseHolder.orderDao as OrderDaoImpl
        val saveAction = DaoAction(4, orderDao, orderRecord)
        val completable = CompletableFromAction(saveAction, 1).assemble()
        val ioScheduler = RxSchedulers.IO
        // Saving the order locally never fails the chain
        val saveCompletable = completable.subscribeOn(ioScheduler).onErrorComplete()

        val single = remoteRepository.createRcPayOrder(rcPayCreateRequest)
        // Both metric wrappers get the same request and start time, so their reported durations
        // are comparable.
        val withErrorMetric = SingleOperator(
            single,
            RxFunctionAdapter(RcPayCreateMetricLambda(entity, order, rcPayCreateRequest, startOrderTime, 0), 24),
            2
        )
        val withSuccessMetric = SingleOperator(
            withErrorMetric,
            RxFunctionAdapter(RcPayCreateMetricLambda(entity, order, rcPayCreateRequest, startOrderTime, 1), 25),
            0
        )
        val afterSave = saveCompletable.andThen(withSuccessMetric)
        val updatedOrder = SingleFlatOperator(
            afterSave,
            RxFunctionAdapter(RcPayOrderLambda(entity, order, rcPayCreateRequest, startOrderTime, this), 0),
            0
        )
        // guardOnce sits between the order update and the storing step, with this call's own flag.
        val guarded = RxExtensions.guardOnce(updatedOrder, dispatched)
        val storedOrder = SingleFlatOperator(
            guarded,
            RxFunctionAdapter(RcPayOrderLambda(this, order, entity, startOrderTime, rcPayCreateRequest), 1),
            0
        )
        val handledOrder = SingleFlatOperator(storedOrder, RxFunctionAdapter(ProviderLambda(this, 3), 2), 1)
        return SingleOperator(handledOrder, RxFunctionAdapter(OrderResultMapper.DEFAULT, 26), 0).subscribeOn(ioScheduler)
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
        // This start time is shared by all three status metrics. The first event's date is the
        // time spent building the request.
        val startOrderTime = AtomicLong(System.currentTimeMillis())
        val rcPayCheckRequest = RcPayCheckRequest(order, entity)
        MetricManager.trackProcessingDataEvent(
            "OrderStatusRequest",
            entity,
            order,
            rcPayCheckRequest.logString,
            date = System.currentTimeMillis() - startOrderTime.get(),
            isPolling = isPolling
        )

        val single = remoteRepository.checkRcPayOrder(rcPayCheckRequest)
        val withErrorMetric = SingleOperator(
            single,
            RxFunctionAdapter(RcPayStatusMetricLambda(entity, order, rcPayCheckRequest, startOrderTime, isPolling, 0), 27),
            2
        )
        val withResultMetric = SingleOperator(
            withErrorMetric,
            RxFunctionAdapter(RcPayStatusMetricLambda(entity, order, rcPayCheckRequest, startOrderTime, isPolling, 1), 28),
            0
        )
        val guarded = RxExtensions.guardOnce(withResultMetric, dispatched)
        val checked = SingleFlatOperator(guarded, RxFunctionAdapter(EntityProviderLambda(3, entity, this), 3), 1)
        // A third metric step wraps the checked result, as the last step before the IO scheduler
        // is applied.
        return SingleOperator(
            checked,
            RxFunctionAdapter(RcPayStatusMetricLambda(entity, order, rcPayCheckRequest, startOrderTime, isPolling, 2), 29),
            2
        ).subscribeOn(RxSchedulers.IO)
    }
}
