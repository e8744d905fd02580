/*
 * ProxyPay processing provider that builds RxJava chains for creating an order and for checking
 * its status through the payment API. createOrder prepares the order, logs a request metric and
 * saves the order through the order DAO on the io scheduler. Only after that save completes does
 * it run the remote create call, which passes through two trackers, two response transformers and
 * a QR step. requestOrderStatus sends a check request, tracks success and error, and passes the
 * response through a check step and a dispatch step before tracking the final result.
 */
package com.free.vpn.proxy.hotspot

import io.reactivex.schedulers.Schedulers
import android.content.Context

import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.data.model.billing.Processing
import com.free.vpn.proxy.hotspot.data.model.billing.proxy.ProxyPayCheckRequest
import com.free.vpn.proxy.hotspot.data.model.billing.proxy.ProxyPayCreateRequest
import com.free.vpn.proxy.hotspot.data.model.config.PayMethod
import com.free.vpn.proxy.hotspot.data.model.config.ProcessingEntity
import com.free.vpn.proxy.hotspot.domain.feature.billing.BaseProcessingProvider
import com.free.vpn.proxy.hotspot.domain.feature.billing.ProcessingResultRegistry
import com.free.vpn.proxy.hotspot.domain.feature.metric.MetricManager

import io.reactivex.Completable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.Scheduler
import io.reactivex.Single

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

class ProxyPayProcessingProvider(
    context: Context, remoteRepository: PaymentApi,
    settingsStore: SettingsStore, settings: AppSettings,
    registry: ProcessingResultRegistry
) :
    BaseProcessingProvider(context, remoteRepository, settingsStore, settings, registry) {

    companion object {
        const val proxyPayVersion = 0
    }

    override val processing: Processing = Processing.ProxyPay

    override fun createOrder(entity: ProcessingEntity, order: Order, selectedPayMethod: PayMethod): Single<Any> {
        // prepareOrder runs at call time, before any subscription, so the order is changed even if
        // the returned Single is never subscribed.
        order.prepareOrder(selectedPayMethod, entity)
        val cancelled = AtomicBoolean(false)
        // startTime is captured once here and shared with every tracker and transformer below, so
        // all their elapsed times count from this call.
        val startTime = AtomicLong(System.currentTimeMillis())

        val request =
            ProxyPayCreateRequest(order, entity, userEmail, userPhoneNumber)
        // The logged time is the interval since startTime was set, so it covers only building the
        // request.
        MetricManager.trackProcessingDataEvent(
            "CreateOrderRequest",
            entity,
            order,
            ColorResolver.toLogString(request, true, 6),
            time = System.currentTimeMillis() - startTime.get()
        )

        val orderEntity = OrderEntity(order)
        val orderDao = DaoHolder.orderDao
        val orderDaoImpl = orderDao as OrderDaoImpl
        val saveCallable = DaoCallable(4, orderDaoImpl, orderEntity)
        val completable = RxJavaPlugins.onAssembly(CallableCompletable(saveCallable, 1))
        val io: Scheduler = Schedulers.io()
        // onErrorComplete turns a failed save into normal completion, so the remote create call
        // still runs.
        val completable1: Completable = completable.subscribeOn(io).onErrorComplete()
        val single = remoteRepository.createProxyPayOrder(request)
        // Trackers 0 and 1 take the same arguments, differ only in their last index, and wrap the
        // remote single in that order before any transformation.
        val firstTracker = OrderCreateTracker(entity, order, request, startTime, 0)
        val firstAdapter = LambdaAdapter2(firstTracker, 22)
        val firstTracked = ConditionalSingle(single, firstAdapter, 2)
        val secondTracker = OrderCreateTracker(entity, order, request, startTime, 1)
        val secondAdapter = LambdaAdapter2(secondTracker, 23)
        val secondTracked = ConditionalSingle(firstTracked, secondAdapter, 0)
        val transformer = ResponseTransformer(this, order, entity, request, startTime, 4)
        val transformerConsumer = RxConsumer(transformer, 25)
        // Each SingleFlatMap2 step consumes the previous step's result. The response transformer
        // therefore runs first, then the pay-method transformer, then the QR lambda.
        val transformed = SingleFlatMap2(secondTracked, transformerConsumer, 0)
        val payMethodTransformer = ResponseTransformer(this, entity, order, selectedPayMethod, 5, startTime)
        val payMethodConsumer = RxConsumer(payMethodTransformer, 26)
        val withPayMethod = SingleFlatMap2(transformed, payMethodConsumer, 0)
        // cancelled is set when the chain is disposed.
        val cancellable = withPayMethod.doOnDispose { cancelled.set(true) }
        val qrLambda = PaymentQrLambda(selectedPayMethod, this, order, entity, request, startTime)
        val qrConsumer = RxConsumer(qrLambda, 27)
        val withQr = SingleFlatMap2(cancellable, qrConsumer, 0)

        // andThen subscribes to the create chain only after the save completes. subscribeOn moves
        // that chain onto the io scheduler as well.
        return completable1.andThen(withQr.subscribeOn(io))
    }

    override fun requestOrderStatus(entity: ProcessingEntity, order: Order, isRecheck: Boolean): Single<Any> {
        val cancelled = AtomicBoolean(false)
        val startTime = AtomicLong(System.currentTimeMillis())
        val request = ProxyPayCheckRequest(order, entity)

        // fromBackground follows isRecheck, so recheck requests are marked as background requests
        // in the metric.
        MetricManager.trackProcessingDataEvent(
            "OrderStatusRequest",
            entity,
            order,
            ColorResolver.toLogString(request, true, 6),
            time = System.currentTimeMillis() - startTime.get(),
            fromBackground = isRecheck
        )

        val single = remoteRepository.checkProxyPayOrder(request)
        val firstTracker = OrderStatusTracker(entity, order, request, startTime, isRecheck, 0)
        // The success and error trackers observe the remote response without changing it, and both
        // share this call's startTime and isRecheck value.
        val firstTracked = single.doOnSuccess(firstTracker)
        val secondTracker = OrderStatusTracker(entity, order, request, startTime, isRecheck, 1)
        val secondTracked = firstTracked.doOnError(secondTracker)
        val checkLambda = PaymentCheckLambda(entity, order, request, startTime, isRecheck, this)
        val checkConsumer = RxConsumer(checkLambda, 28)
        val checked = SingleFlatMap2(secondTracked, checkConsumer, 0)
        val cancellable = checked.doOnDispose { cancelled.set(true) }
        val dispatchLambda = CaseDispatchLambda2(2, entity, this)
        val dispatchConsumer = RxConsumer(dispatchLambda, 29)
        val dispatched = SingleFlatMap2(cancellable, dispatchConsumer, 1)
        val thirdTracker = OrderStatusTracker(entity, order, request, startTime, isRecheck, 2)
        // The third tracker sees only the dispatched result. subscribeOn places the whole status
        // chain on the io scheduler.
        val result = dispatched.doOnSuccess(thirdTracker).subscribeOn(
            Schedulers.io()
        )
        return result
    }
}
