/*
 * Bundles the arguments of several payment callbacks into one object so that each can be passed as
 * a single-argument function. Each constructor fixes caseIndex and stores its values in shared
 * untyped fields whose meaning depends on the case, and invoke casts the argument and the fields
 * back to match. Cases 0 and 1 take a QR code string and return what the provider or a new Single
 * gives. Other cases take a Bundle, record the time elapsed since a start mark, and complete an
 * emitter with a unified order response.
 */
package com.free.vpn.proxy.hotspot

import android.os.Bundle
import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.data.model.billing.UnifiedCreateOrderResponse
import com.free.vpn.proxy.hotspot.data.model.billing.dalizf.DalizfCreateResponse
import com.free.vpn.proxy.hotspot.data.model.billing.proxy.ProxyPayCreateRequest
import com.free.vpn.proxy.hotspot.data.model.config.PayMethod
import com.free.vpn.proxy.hotspot.data.model.config.ProcessingEntity
import com.free.vpn.proxy.hotspot.domain.feature.billing.BaseProcessingProvider
import com.free.vpn.proxy.hotspot.domain.feature.metric.MetricManager
import io.reactivex.Single
import io.reactivex.SingleEmitter
import java.util.concurrent.atomic.AtomicLong

// Case 0 launches the Dalizf QR screen, case 1 builds the proxy pay order,
// any other case reports the return from the browser.
internal class PaymentQrLambda : (Any?) -> Any? {
    private val caseIndex: Int
    /**
     * Case 0: the Dalizf provider; case 1: the PayMethod; other cases: the AtomicLong start mark.
     */
    private val owner: Any
    private val order: Order
    private val entity: ProcessingEntity
    /**
     * Case 0: the three-string result callback; case 1: the proxy pay provider; other cases: the
     * SingleEmitter.
     */
    private val emitterOrFunction: Any
    /**
     * Case 0: the create response; case 1: the create request; other cases: the processing
     * provider.
     */
    private val payload: Any
    /**
     * Case 0: the payment URL; case 1: the AtomicLong start time; other cases: the URL reported as
     * the metric's request.
     */
    private val extra: Any

    constructor(
        provider: DalizfProcessingProvider,
        order: Order,
        entity: ProcessingEntity,
        emitter: Function3<*, *, *, *>,
        response: DalizfCreateResponse,
        paymentUrl: String,
    ) {
        this.caseIndex = 0
        this.owner = provider
        this.order = order
        this.entity = entity
        this.emitterOrFunction = emitter
        this.payload = response
        this.extra = paymentUrl
    }

    constructor(
        payMethod: PayMethod,
        provider: ProxyPayProcessingProvider,
        order: Order,
        entity: ProcessingEntity,
        createRequest: ProxyPayCreateRequest,
        startTime: AtomicLong,
    ) {
        // Fields swap roles compared with case 0: the pay method goes in owner and the provider in
        // emitterOrFunction.
        this.caseIndex = 1
        this.owner = payMethod
        this.order = order
        this.entity = entity
        this.emitterOrFunction = provider
        this.payload = createRequest
        this.extra = startTime
    }

    /**
     * index must not be 0 or 1, because those cases cast the fields as QR data. Index 2 expects a
     * WebProcessingProvider, and any other index any processing provider.
     */
    constructor(
        entity: ProcessingEntity,
        order: Order,
        url: String,
        owner: AtomicLong,
        emitter: SingleEmitter<Any>,
        provider: BaseProcessingProvider,
        index: Int,
    ) {
        this.caseIndex = index
        this.owner = owner
        this.order = order
        this.entity = entity
        this.emitterOrFunction = emitter
        this.payload = provider
        this.extra = url
    }

    /**
     * The argument is cast by case, a String QR code for 0 and 1 and a Bundle for the rest, so a
     * value of the wrong type throws ClassCastException.
     */
    override fun invoke(arg: Any?): Any? {
        return when (caseIndex) {
            0 -> handleQrResult(arg as String)
            1 -> handleQrResult(arg as String)
            else -> {
                handleBrowserReturn(arg as Bundle)
                Unit
            }
        }
    }

    /**
     * Case 0 passes the QR code to launchQrScreen together with the response's code and log
     * message and the stored URL; case 1 wraps a PaymentLaunchSource in a Single.
     */
    private fun handleQrResult(qrCode: String): h74 {
        return when (caseIndex) {
            0 -> {
                val provider = owner as DalizfProcessingProvider
                val payload = payload as DalizfCreateResponse
                provider.launchQrScreen(
                    order,
                    entity,
                    qrCode,
                    emitterOrFunction as (String, String?, String?) -> Unit,
                    payload.code,
                    payload.getLogMessage(),
                    extra as String
                )
            }
            else -> {
                val payMethod = owner as PayMethod
                val provider = emitterOrFunction as ProxyPayProcessingProvider
                val createRequest = payload as ProxyPayCreateRequest
                val startTime = extra as AtomicLong

                // Only ordinal 0 gets launch mode 0; every other ordinal, for example 2, gets mode
                // 1.
                when (payMethod.ordinal) {
                    0 -> {
                        val source = PaymentLaunchSource(entity, order, createRequest, qrCode, startTime, provider, 0)
                        Single.create(source)
                    }
                    else -> {
                        val source = PaymentLaunchSource(entity, order, createRequest, qrCode, startTime, provider, 1)
                        Single.create(source)
                    }
                }
            }
        }
    }

    /**
     * Both branches log "ReturnedFromBrowser" with the time since the start mark, so a start of
     * 1,000 and a now of 4,500 gives 3,500 ms. Both then emit a response carrying the order ref,
     * and they differ only in where the processing type is read from.
     */
    private fun handleBrowserReturn(result: Bundle) {
        when (caseIndex) {
            2 -> {
                MetricManager.trackProcessingDataEvent(
                    event = "ReturnedFromBrowser",
                    entity = entity,
                    order = order,
                    request = extra as String,
                    time = System.currentTimeMillis() - (owner as AtomicLong).get()
                )

                val emitter = emitterOrFunction as SingleEmitter<Any>
                val provider = payload as WebProcessingProvider
                val response = UnifiedCreateOrderResponse().apply {
                    data = order.orderRef
                    // Index 2 reads webProcessing from the web provider instead of the base
                    // processing value.
                    processingType = provider.webProcessing
                }
                emitter.onSuccess(response)
            }
            else -> {
                MetricManager.trackProcessingDataEvent(
                    event = "ReturnedFromBrowser",
                    entity = entity,
                    order = order,
                    request = extra as String,
                    time = System.currentTimeMillis() - (owner as AtomicLong).get()
                )

                val emitter = emitterOrFunction as SingleEmitter<Any>
                val provider = payload as BaseProcessingProvider
                val response = UnifiedCreateOrderResponse().apply {
                    data = order.orderRef
                    processingType = provider.processing
                }
                emitter.onSuccess(response)
            }
        }
    }
}
