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
import io.reactivex.Single
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * Order creation and status checks for the Dalizf processing. processing always returns
 * Processing.Dalizf.
 */
class DalizfProcessingProvider(
    context: Context,
    remoteRepository: RemoteRepository,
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


    override fun createOrder(entity: ProcessingEntity, order: Order, selectedPayMethod: PayMethod): Single<ProcessingResponse> {
        // prepareOrder runs before the request is built from the same order and pay method, so any
        // changes it makes to the order are included in the request.
        prepareOrder(order, selectedPayMethod, entity)
        val createDalizfOrder = DalizfCreateRequest(
            order,
            entity,
            selectedPayMethod,
            ClientInfo.current(),
            getVersionName(context).orEmpty(),
            userEmail,
            userPhoneNumber
        )
        // Analytics for this order carry the serialized create request. The same collectEvents is
        // passed through validation and the transformer, so all events share that context.
        val collectEvents = provideAnalytics(order, entity, createDalizfOrder.toLogString(true))
        // The request event is logged before the order is saved or sent.
        collectEvents.invoke("CreateOrderRequest", null, null)
        val orderEntity = OrderEntity(order)
        val orderDao = DaoHolder.orderDao as OrderDaoImpl
        // Stores the order locally; a failure here does not stop the request
        val saveOrder = ActionCompletable(DaoTask(4, orderDao, orderEntity), 1).d()
        val scheduler = AppSchedulers.io
        // The save runs on the io scheduler and is chained ahead of the network call, so the
        // request starts only after the save step.
        val saveOrderSafely = saveOrder.subscribeOn(scheduler).onErrorComplete()
        // validateResponse reads the success flag and message from the response.
        val request = saveOrderSafely.andThen(
            validateResponse(
                responseStatusAnalytics(remoteRepository.createDalizfOrder(createDalizfOrder), collectEvents),
                { it!!.success }, { it!!.message },
                collectEvents
            ).retry(1L)
        )
        // ResponseTransformer turns the validated response into a ProcessingResponse using the
        // same entity, order and pay method that built the request.
        val transformer = ResponseTransformer(this, entity, order, selectedPayMethod, 0, collectEvents)
        return SingleChain(request, FunctionAdapter(transformer, 11), 0).subscribeOn(scheduler)
    }

    override fun requestOrderStatus(entity: ProcessingEntity, order: Order, shouldLog: Boolean): Single<ProcessingResponse> {
        // isCompleted is passed to CoroutineUtils.trackCompletion below.
        val isCompleted = AtomicBoolean(false)
        // startTime is taken at call time, so the first event's duration is close to 0. The later
        // stages measure elapsed time from the same value.
        val startTime = AtomicLong(System.currentTimeMillis())
        val request = DalizfCheckRequest(order, entity)
        MetricManager.trackProcessingDataEvent("OrderStatusRequest", entity, order, request.toString(), duration = System.currentTimeMillis() - startTime.get(), shouldLog = shouldLog)
        val checkDalizfOrder = remoteRepository.checkDalizfOrder(request)
        // The three OrderStatusTracker instances use stages 0, 1 and 2 and share request,
        // startTime and shouldLog, so each stage reports against the same request.
        val statusTracker = DalizfOrderStatusTracker(entity, order, request, startTime, shouldLog, 0)
        val transformed = SingleTransform(checkDalizfOrder, FunctionHelpers(statusTracker, 10), 2)
        val statusTracker2 = DalizfOrderStatusTracker(entity, order, request, startTime, shouldLog, 1)
        val transformed2 = SingleTransform(transformed, FunctionHelpers(statusTracker2, 11), 0)
        val tracked = CoroutineUtils.trackCompletion(transformed2, isCompleted)
        // ProcessingResponseMapper converts the checked status into a ProcessingResponse before
        // the last tracker stage.
        val responseMapper = ProcessingResponseMapper(entity, 1)
        val mapped = SingleChain(tracked, FunctionAdapter(responseMapper, 12), 1)
        val statusTracker3 = DalizfOrderStatusTracker(entity, order, request, startTime, shouldLog, 2)
        return SingleTransform(mapped, FunctionHelpers(statusTracker3, 12), 2).subscribeOn(AppSchedulers.io)
    }
}
