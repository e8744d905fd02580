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
) : ProcessingObservableSource {

    /**
     * Builds kind 0, keeping the account as payload and actualProcessing as detail.
     */
    constructor(
        provider: BackendProcessingProvider,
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
     * Builds kind 1, keeping the create request as payload and its response as detail.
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

    override fun subscribe(emitter: ProcessingEmitter) {
        when (kind) {
            0 -> {
                val account = payload as Account?
                val provider = provider as BackendProcessingProvider
                val actualProcessing = detail as String
                // Built before the try so the catch block can log it. It is empty when there is no
                // account.
                val accountSnapshot = account?.let { toLogString(it, false, 7) } ?: ""
                try {
                    // A null account or user leaves response null, which takes the 404 error path.
                    val response = account?.user?.let { user ->
                        val token = user.token ?: ""
                        val orderRef = user.orderRef ?: ""
                        // SUCCESS needs a non-blank token and a non-blank orderRef that matches
                        // this order. Anything else is NOTPAY, yet it is still emitted as a
                        // success response.
                        val tradeState = if (!token.isBlank() && !orderRef.isBlank() && orderRef == order.orderRef) {
                            TradeState.SUCCESS
                        } else {
                            TradeState.NOTPAY
                        }
                        // Currency falls back to "CNY" when the order has none.
                        val resp = UnifiedPayStatusResponse(order.currency ?: "CNY")
                        resp.processingType = provider.backend
                        resp.tradeState = tradeState
                        resp.authToken = token
                        resp
                    }
                    if (response != null) {
                        // Duration is the milliseconds since the shared startTime, measured at the
                        // moment of logging.
                        MetricManager.trackProcessingDataEvent(
                            "OrderStatusResponseValidationSuccess",
                            entity,
                            order,
                            actualProcessing,
                            accountSnapshot,
                            duration = System.currentTimeMillis() - startTime.get(),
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
                            duration = System.currentTimeMillis() - startTime.get(),
                        )
                        // Reported with code 404 under the backend name.
                        emitter.emitError(ProcessingFailedException(provider.backend, 404, errorMsg))
                    }
                } catch (e: Exception) {
                    ErrorLogger.log(e)
                    MetricManager.trackProcessingDataEvent(
                        "OrderStatusResponseValidationError",
                        entity,
                        order,
                        actualProcessing,
                        accountSnapshot,
                        e.toErrorDetails(),
                        duration = System.currentTimeMillis() - startTime.get(),
                    )
                    emitter.emitError(e)
                }
            }
            else -> {
                // Reached for every kind other than 0, which here means kind 1.
                val payload = payload as RcPayCreateRequest
                val response = detail as RcPayCreateResponse
                val processingProvider = provider as RcPayProcessingProvider
                try {
                    MetricManager.trackProcessingDataEvent(
                        "BrowserDeeplinkLaunch",
                        entity,
                        order,
                        payload.logString,
                        response.logString,
                        duration = System.currentTimeMillis() - startTime.get(),
                    )
                    // The redirect URL is what gets launched as the QR link.
                    val qr = response.data?.redirectUrl
                    if (qr != null) {
                        // The outcome reaches the emitter through PaymentCallbackLambda. An
                        // emitter that is not an EmitterWrapper throws on the cast, and the catch
                        // below reports it.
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
                                emitter as EmitterWrapper,
                            ),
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
                            duration = System.currentTimeMillis() - startTime.get(),
                        )
                        emitter.emitError(
                            ProcessingFailedException(
                                processingProvider.processing,
                                response.errorCode ?: 0,
                                errorMsg,
                            ),
                        )
                    }
                } catch (e2: Exception) {
                    ErrorLogger.log(e2)
                    MetricManager.trackProcessingDataEvent(
                        "BrowserLaunchError",
                        entity,
                        order,
                        payload.logString,
                        response.logString,
                        e2.toErrorDetails(),
                        duration = System.currentTimeMillis() - startTime.get(),
                    )
                    emitter.emitError(e2)
                }
            }
        }
    }
}
