package com.free.vpn.proxy.hotspot

import android.content.Context
import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.data.model.billing.Processing
import com.free.vpn.proxy.hotspot.data.model.billing.futurra_back.FuturraBackCreateRequest
import com.free.vpn.proxy.hotspot.data.model.config.PayMethod
import com.free.vpn.proxy.hotspot.data.model.config.ProcessingEntity
import com.free.vpn.proxy.hotspot.data.remote.AccountRepository
import com.free.vpn.proxy.hotspot.domain.feature.billing.BaseProcessingProvider
import com.free.vpn.proxy.hotspot.domain.feature.billing.ProcessingResultRegistry
import com.free.vpn.proxy.hotspot.domain.feature.metric.MetricManager
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * Payment provider for the WebDirect processing; it creates orders and requests their status
 * through the shared base provider.
 */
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
    ): Single<OrderResponse> {
        // Runs first, so the request below is built from the order after it has been prepared.
        prepareOrder(order, selectedPayMethod, entity)
        
        // The start time is shared with the subscriber so that elapsed time is measured from this
        // call.
        val processStart = AtomicLong(System.currentTimeMillis())
        // This provider always sends the request with isWeb = true.
        val authRequest = FuturraBackCreateRequest(
            order = order,
            entity = entity,
            selectedPayMethod = selectedPayMethod,
            userEmail = userEmail,
            userPhoneNumber = userPhoneNumber,
            advId = context.getAdvId(),
            deviceId = context.getDeviceId(),
            isWeb = true
        )
        
        // A failed local save is turned into completion, so the payment link request still runs
        // when the order could not be stored.
        return DatabaseHolder.orderDao.save(OrderEntity(order))
            .d()
            .g(pv3.c)
            .onErrorComplete()
            .onErrorComplete()
            .andThen(Single.create(
                ProcessingLinkSubscriber(
                    requestString = authRequest.requestString,
                    entity = entity,
                    order = order,
                    processStart = processStart,
                    provider = this
                )
            ))
    }

    override fun requestOrderStatus(
        entity: ProcessingEntity,
        order: Order,
        needRetryResponse: Boolean,
    ): Single<PayStatus> {
        val invokedEmpty = AtomicBoolean(false)
        val processStart = AtomicLong(System.currentTimeMillis())
        // The currency falls back to "USD" when the order has none.
        val info = "${order.currency ?: "USD"}"

        // Logged before any request is made, so the elapsed time reported here is about 0 ms.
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
        // AccountRepository result.
        val paymentCheck = v64(
            AccountRepository.orderIdfa().c(TimeUnit.SECONDS),
            OrderStatusRequestLambda(this, order, info, 3),
            0
        )
        // Both tracking steps share processStart, so each reports the time since this method
        // began.
        val tracked = q64(
            q64(
                paymentCheck,
                OrderTrackingLambda(entity, order, processStart, needRetryResponse, 0),
                2
            ),
            OrderTrackingLambda(entity, order, processStart, needRetryResponse, 1),
            0
        )
        val mapped = v64(
            v64(
                tracked,
                PaymentCheckLambda(this, order, entity, processStart, info, needRetryResponse, 1),
                2
            ),
            UnifiedPayStatusMapper(info, this, 1),
            2
        )
        // The last tracking step wraps the result after the empty flag has been applied.
        return q64(
            DimensionUtils.applyEmptyFlag(mapped, invokedEmpty),
            OrderTrackingLambda(entity, order, processStart, needRetryResponse, 4),
            2
        )
    }
}
