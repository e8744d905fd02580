/*
 * Runs a payment order through a gateway and checks its status. createOrder saves the order
 * locally, gets a pay URL either from the gateway API or straight from the built request, and
 * passes it to a ResponseTransformer for the caller's result. requestOrderStatus asks the gateway
 * about the order and maps the reply into a UnifiedPayStatusResponse. Both calls store the
 * entity's processing type in currentProcessing, which the processing property reports, and both
 * subscribe on the IO scheduler. Creation is logged through provideAnalytics, and status checks
 * through trackStatusEvent.
 */
package com.free.vpn.proxy.hotspot

import android.content.Context
import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.data.model.billing.Processing
import com.free.vpn.proxy.hotspot.data.model.billing.UnifiedPayStatusResponse
import com.free.vpn.proxy.hotspot.data.model.billing.gateway.GatewayCheckOrderRequest
import com.free.vpn.proxy.hotspot.data.model.billing.gateway.GatewayCreateRequest
import com.free.vpn.proxy.hotspot.data.model.config.PayMethod
import com.free.vpn.proxy.hotspot.data.model.config.ProcessingEntity
import com.free.vpn.proxy.hotspot.domain.feature.billing.BaseProcessingProvider
import com.free.vpn.proxy.hotspot.domain.feature.billing.ProcessingResultRegistry
import com.free.vpn.proxy.hotspot.domain.feature.metric.MetricManager
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

class GatewayProcessingProvider(
    context: Context,
    remoteRepository: PaymentApi,
    settingsStore: SettingsStore,
    settings: AppSettings,
    registry: ProcessingResultRegistry
) : BaseProcessingProvider(context, remoteRepository, settingsStore, settings, registry) {

    /**
     * Set by each createOrder or requestOrderStatus call; null until the first one and never
     * cleared.
     */
    private var currentProcessing: Processing? = null

    /**
     * Before any order call has run, this reports a GatewayPay processing named "gateway".
     */
    override val processing: Processing get() {
        return currentProcessing ?: Processing.GatewayPay("gateway")
    }

    override fun createOrder(
        entity: ProcessingEntity,
        order: Order,
        selectedPayMethod: PayMethod
    ): Single<*> {
        // Recorded before any request is built, so processing reflects this entity even if
        // creation later fails.
        this.currentProcessing = entity.processingType
        order.prepareOrder(selectedPayMethod, entity)

        // Built after prepareOrder so it reads the prepared order; it also carries the email from
        // settings and the device id.
        val gatewayCreateRequest = GatewayCreateRequest.create(
            order,
            entity,
            selectedPayMethod,
            (settings as AppSettingsImpl).getEmail(),
            AppUtils.getDeviceId(context)
        )

        // The request as a log string feeds the analytics callback, which fires CreateOrderRequest
        // before anything is sent.
        val requestMap = gatewayCreateRequest.toLogString(true)
        val provideAnalytics =
            provideAnalytics(order, entity, requestMap)

        provideAnalytics.invoke(
            "CreateOrderRequest", null, null
        )

        // Errors from the local save are turned into completion by onErrorComplete, so a failed
        // save does not stop order creation.
        val saveOrderCompleteSingle = DaoHolder.orderDao.save(OrderEntity(order))
            .subscribeOn(Schedulers.io())
            .onErrorComplete()

        // With API payment allowed, the gateway call must pass validateResponse on its success
        // flag, is resubscribed once on failure through retry(1), and yields payUrl. Without it,
        // no network call is made.
        val createOrderSingle = if (entity.isApiPaymentAllowed) {
            remoteRepository.gatewayCreateOrder(
                gatewayCreateRequest.requestUrl,
                gatewayCreateRequest.requestParams
            )
                .responseStatusAnalytics(provideAnalytics)
                .validateResponse({ success }, analytics = provideAnalytics)
                .retry(1)
                // A validated response always carries a non-blank pay URL.
                .map { response -> response.payUrl!! }
        } else {
            // The URL prepared inside the request is used as the pay URL directly.
            Single.just(gatewayCreateRequest.createOrderUrl)
        }

        // Turns the pay URL into the Single returned to the caller, using the pay method, this
        // provider, the entity, the analytics callback and the order.
        val responseTransformer = ResponseTransformer(
            selectedPayMethod,
            this,
            entity,
            provideAnalytics,
            order
        )


        // andThen starts the URL step only after the save completes, so the order is stored before
        // the gateway is contacted.
        return saveOrderCompleteSingle
            .andThen(createOrderSingle)
            .flatMap { responseTransformer(it) as Single<*> }
            .subscribeOn(Schedulers.io())
    }

    override fun requestOrderStatus(
        entity: ProcessingEntity,
        order: Order,
        codeCache: Boolean
    ): Single<UnifiedPayStatusResponse> {
        currentProcessing = entity.processingType
        val isFinished = AtomicBoolean(false)
        // Start time read by every trackStatusEvent of this call. It is never reset, so each
        // event's latency counts from the moment the call began.
        val timestamp = AtomicLong(System.currentTimeMillis())

        val gatewayCheckOrderRequest = GatewayCheckOrderRequest.create(order, entity)
        val currency = entity.currency

        // Falls back to CNY when the entity has no currency; only the response mapper uses it.
        val userCurrency = if (currency == null) "CNY" else currency

        trackStatusEvent(
            gatewayCheckOrderRequest,
            timestamp,
            entity,
            order,
            codeCache,
            "OrderStatusRequest"
        )

        // The third argument is the entity's checkOrderPostMethod, defaulting to false when unset.
        // OrderStatusResponse logs the raw reply before mapping, OrderStatusError logs the error
        // text, and OrderStatusResult logs the mapped status.
        return remoteRepository.gatewayCheckOrder(
            gatewayCheckOrderRequest.requestUrl,
            gatewayCheckOrderRequest.requestParams,
            orDefault(entity.checkOrderPostMethod, false)
        )
            .doOnSuccess { response ->
                trackStatusEvent(
                    gatewayCheckOrderRequest, timestamp, entity, order, codeCache,
                    "OrderStatusResponse", response.toString()
                )
            }
            .doOnError { error ->
                trackStatusEvent(
                    gatewayCheckOrderRequest, timestamp, entity, order, codeCache,
                    "OrderStatusError", error.toString()
                )
            }
            .doOnSubscribe { isFinished.set(true) }
            .map { response -> PayStatusResponseMapper(userCurrency, entity, 0)(response) as UnifiedPayStatusResponse }
            .doOnSuccess { status ->
                trackStatusEvent(
                    gatewayCheckOrderRequest, timestamp, entity, order, codeCache,
                    "OrderStatusResult", status.toString()
                )
            }
            .subscribeOn(Schedulers.io())
    }

    companion object {
        const val DEFAULT_COUNT = 0

        /**
         * Sends one status metric with the action name, the request as a log string, the optional
         * details, extra and currency, and the latency. The latency is now minus timestamp, so a
         * timestamp taken 350 ms earlier reports 350.
         */
        fun trackStatusEvent(
            gatewayCheckOrderRequest: GatewayCheckOrderRequest,
            timestamp: AtomicLong,
            processingEntity: ProcessingEntity,
            order: Order,
            codeCache: Boolean,
            actionName: String,
            errorDetails: String? = null,
            extra: String? = null,
            currency: String? = null
        ) {
            val requestMap = gatewayCheckOrderRequest.toLogString(true)
            val networkLatencyMs = System.currentTimeMillis() - timestamp.get()
            MetricManager.trackProcessingDataEvent(
                actionName,
                processingEntity,
                order,
                requestMap,
                errorDetails,
                extra,
                currency,
                networkLatencyMs,
                codeCache
            )
        }
    }
}
