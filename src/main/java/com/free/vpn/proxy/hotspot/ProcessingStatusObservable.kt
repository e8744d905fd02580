/*
 * Runs one of two payment-processing steps as an RxJava Single source, chosen by kind. Kind 0
 * builds a UnifiedPayStatusResponse for the order from the account's stored token and order
 * reference. Kind 1 hands the RC Pay redirect URL to a launcher fetched from the provider's
 * registry. Each path records a MetricManager event timed in milliseconds since the shared
 * startTime. Fields are typed Any?, and each secondary constructor fixes kind together with
 * matching payload, detail and provider types, which the casts in subscribe depend on.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.auth.Account
import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.data.model.billing.TradeState
import com.free.vpn.proxy.hotspot.data.model.billing.UnifiedPayStatusResponse
import com.free.vpn.proxy.hotspot.data.model.billing.exceptions.ProcessingFailedException
import com.free.vpn.proxy.hotspot.data.model.billing.qr.ProcessingLaunchDTO
import com.free.vpn.proxy.hotspot.data.model.billing.rcpay.RcPayCreateRequest
import com.free.vpn.proxy.hotspot.data.model.billing.rcpay.RcPayCreateResponse
import com.free.vpn.proxy.hotspot.data.model.config.ProcessingEntity
import com.free.vpn.proxy.hotspot.domain.feature.billing.BaseProcessingProvider
import com.free.vpn.proxy.hotspot.domain.feature.metric.MetricManager
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import java.util.concurrent.atomic.AtomicLong

// Kind 0 validates the account's order status; kind 1 launches the RC Pay redirect URL.
@Suppress("UNCHECKED_CAST")
class ProcessingStatusObservable private constructor(
    val kind: Int,
    val provider: BaseProcessingProvider,
    val payload: Any?,
    val order: Order,
    val entity: ProcessingEntity,
    val detail: Any?,
    val startTime: AtomicLong,
) : SingleOnSubscribe<Any> {

    /**
     * Builds kind 0: payload is the possibly null account and detail is the processing name
     * reported in metric events.
     */
    internal constructor(
        provider: FuturraBackProvider,
        account: Account?,
        order: Order,
        entity: ProcessingEntity,
        actualProcessing: String,
        startTime: AtomicLong,
    ) : this(
        kind = 0,
        provider = provider,
        payload = account,
        order = order,
        entity = entity,
        detail = actualProcessing,
        startTime = startTime,
    )

    /**
     * Builds kind 1: payload is the create request and detail its response; the primary
     * constructor is private, so these two constructors are the only ways to set kind.
     */
    constructor(
        provider: RcPayProcessingProvider,
        order: Order,
        payload: RcPayCreateRequest,
        detail: RcPayCreateResponse,
        entity: ProcessingEntity,
        startTime: AtomicLong,
    ) : this(
        kind = 1,
        provider = provider,
        payload = payload,
        order = order,
        entity = entity,
        detail = detail,
        startTime = startTime,
    )

    /**
     * Any kind other than 0 takes the RC Pay branch, but only 0 and 1 can be constructed.
     */
    override fun subscribe(emitter: SingleEmitter<Any>) {
        when (kind) {
            0 -> {
                val account = payload as Account?
                val provider = provider as FuturraBackProvider
                val actualProcessing = detail as String
                // Account snapshot passed to every metric event on this path, empty when there is
                // no account.
                val accountSnapshot = account?.let { ColorResolver.toLogString(it, false, 7) } ?: ""
                try {
                    // The response is null only when the account or its user is null; a user with
                    // a missing token or order reference still yields a response, with NOTPAY.
                    val response = account?.user?.let { user ->
                        val token = user.token ?: ""
                        val orderRef = user.orderRef ?: ""
                        // SUCCESS needs both values non-blank and the stored order reference equal
                        // to the order's: token "t" with orderRef "A" against order "A" gives
                        // SUCCESS, against order "B" NOTPAY.
                        val tradeState = if (!token.isBlank() && !orderRef.isBlank() && orderRef == order.orderRef) {
                            TradeState.SUCCESS
                        } else {
                            TradeState.NOTPAY
                        }
                        // Currency falls back to "CNY" when the order has none; the auth token is
                        // copied even when the state is NOTPAY.
                        val resp = UnifiedPayStatusResponse(order.currency ?: "CNY")
                        resp.processingType = provider.processing
                        resp.tradeState = tradeState
                        resp.authToken = token
                        resp
                    }
                    // Success here only means a response was built; a NOTPAY state is still
                    // emitted as success for the subscriber to inspect.
                    if (response != null) {
                        // Elapsed time reads the shared AtomicLong at the moment of the event: a
                        // start of 10000 and a current time of 10450 report 450 ms.
                        MetricManager.trackProcessingDataEvent(
                            "OrderStatusResponseValidationSuccess",
                            entity,
                            order,
                            actualProcessing,
                            accountSnapshot,
                            time = System.currentTimeMillis() - startTime.get(),
                        )
                        emitter.emitSuccess(response)
                    } else {
                        val errorMsg = "Response is null!"
                        MetricManager.trackProcessingDataEvent(
                            "OrderStatusResponseValidationError",
                            entity,
                            order,
                            actualProcessing,
                            accountSnapshot,
                            errorMsg,
                            time = System.currentTimeMillis() - startTime.get(),
                        )
                        emitter.emitError(ProcessingFailedException(provider.processing, 404, errorMsg))
                    }
                } catch (e: Exception) {
                    // Any exception thrown while building the response or tracking its event is
                    // logged and tracked with its text, then passed to the emitter unchanged.
                    ErrorLogger.log(e)
                    MetricManager.trackProcessingDataEvent(
                        "OrderStatusResponseValidationError",
                        entity,
                        order,
                        actualProcessing,
                        accountSnapshot,
                        ViewUtils2.errorText(e),
                        time = System.currentTimeMillis() - startTime.get(),
                    )
                    emitter.emitError(e)
                }
            }
            else -> {
                // These casts match the kind 1 constructor's parameter types.
                val payload = payload as RcPayCreateRequest
                val response = detail as RcPayCreateResponse
                val processingProvider = provider as RcPayProcessingProvider
                try {
                    // The launch event is recorded before the URL is checked, so it also appears
                    // when the URL turns out to be null.
                    MetricManager.trackProcessingDataEvent(
                        "BrowserDeeplinkLaunch",
                        entity,
                        order,
                        payload.logString,
                        response.logString,
                        time = System.currentTimeMillis() - startTime.get(),
                    )
                    val qr = response.data?.redirectUrl
                    // The launcher is looked up by the entity's processing type and pay method; on
                    // this path subscribe returns without signalling the emitter itself.
                    if (qr != null) {
                        // The outcome reaches the emitter through PaymentCallbackLambda.
                        processingProvider.registry.retrieveTrampolineFlowLauncher(
                            entity.processingType,
                            entity.payMethod,
                            PaymentCallbackLambda(
                                entity,
                                order,
                                payload,
                                response,
                                qr,
                                startTime,
                                emitter,
                            )::invoke,
                        ).invoke(ProcessingLaunchDTO(order, entity, qr))
                    } else {
                        val errorMsg = "QR Url is null!"
                        MetricManager.trackProcessingDataEvent(
                            "BrowserLaunchError",
                            entity,
                            order,
                            payload.logString,
                            response.logString,
                            errorMsg,
                            time = System.currentTimeMillis() - startTime.get(),
                        )
                        // The error carries the response's errorCode, or 0 when it has none.
                        emitter.emitError(
                            ProcessingFailedException(
                                processingProvider.processing,
                                response.errorCode ?: 0,
                                errorMsg,
                            ),
                        )
                    }
                } catch (e2: Exception) {
                    // Failures from the registry lookup, the launcher call or metric tracking end
                    // here and are forwarded after being logged and tracked.
                    ErrorLogger.log(e2)
                    MetricManager.trackProcessingDataEvent(
                        "BrowserLaunchError",
                        entity,
                        order,
                        payload.logString,
                        response.logString,
                        ViewUtils2.errorText(e2),
                        time = System.currentTimeMillis() - startTime.get(),
                    )
                    emitter.emitError(e2)
                }
            }
        }
    }
}
