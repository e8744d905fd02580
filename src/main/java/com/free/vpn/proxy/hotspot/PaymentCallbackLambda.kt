/*
 * One callable object serves two payment flows, chosen by mode: each secondary constructor fixes
 * the mode and packs its arguments into the shared untyped fields, and invoke casts them back. In
 * mode 0 the argument must be a Bundle; invoke records a ReturnedFromBrowser metric with the time
 * elapsed since the stored start and completes the stored emitter with the RC-pay response. In
 * mode 1 the argument must be a deeplink string, which is dispatched by pay method to the XX-pay
 * provider's QR screen or its Alipay deeplink launch. A field or argument of the wrong type for
 * the mode fails with ClassCastException.
 */
package com.free.vpn.proxy.hotspot

import android.os.Bundle
import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.data.model.billing.rcpay.RcPayCreateRequest
import com.free.vpn.proxy.hotspot.data.model.billing.rcpay.RcPayCreateResponse
import com.free.vpn.proxy.hotspot.data.model.billing.xxpay.XXCreateResponse
import com.free.vpn.proxy.hotspot.data.model.config.PayMethod
import com.free.vpn.proxy.hotspot.data.model.config.ProcessingEntity
import com.free.vpn.proxy.hotspot.domain.feature.billing.BaseProcessingProvider
import com.free.vpn.proxy.hotspot.domain.feature.metric.MetricManager
import io.reactivex.Single
import io.reactivex.SingleEmitter
import java.net.URLDecoder
import java.util.concurrent.atomic.AtomicLong

/**
 * Mode 0 handles the return from the RC-pay browser page (argument: Bundle),
 * mode 1 handles a payment deeplink (argument: String).
 */
class PaymentCallbackLambda private constructor(
    val mode: Int,
    // pay method (mode 1) or RC-pay request (mode 0)
    val source: Any?,
    // processing provider (mode 1) or RC-pay response (mode 0)
    val target: Any?,
    val order: Order,
    val entity: ProcessingEntity,
    // result callback (mode 1) or start time (mode 0)
    val callback: Any?,
    // create response (mode 1) or emitter (mode 0)
    val payload: Any?,
    val logCallbackUrl: String
) : (Any?) -> Any {

    /**
     * Mode 1: the pay method goes to source, the provider to target, the report callback to
     * callback and the create response to payload, which is the order invoke casts them back in.
     */
    constructor(
        method: PayMethod,
        provider: XXPayProcessingProvider,
        order: Order,
        entity: ProcessingEntity,
        reportCallback: Function3<Any?, Any?, Any?, Unit>,
        response: XXCreateResponse,
        logCallbackUrl: String
    ) : this(1, method, provider, order, entity, reportCallback, response, logCallbackUrl)

    /**
     * Mode 0: the request goes to source, the response to target, startTime to callback and the
     * emitter to payload.
     */
    constructor(
        entity: ProcessingEntity,
        order: Order,
        request: RcPayCreateRequest,
        response: RcPayCreateResponse,
        logCallbackUrl: String,
        startTime: AtomicLong,
        emitter: SingleEmitter<Any>
    ) : this(0, request, response, order, entity, startTime, emitter, logCallbackUrl)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any = when (mode) {
        0 -> {
            // Only the type is checked and the Bundle's contents are not read, so a non-Bundle
            // argument throws here before any metric is sent.
            p1 as Bundle
            val logString = (source as RcPayCreateRequest).logString
            val response = target as RcPayCreateResponse
            // Elapsed time is now minus the stored start; for example, a start at 10000 ms and a
            // return at 12500 ms give 2500.
            MetricManager.trackProcessingDataEvent(
                "ReturnedFromBrowser",
                entity,
                order,
                logString,
                response.logString,
                logCallbackUrl,
                time = System.currentTimeMillis() - (callback as AtomicLong).get()
            )
            (payload as SingleEmitter<Any>).onSuccess(response)
            // The mode 0 result is Unit; the response reaches the caller through the emitter
            // instead.
            Unit
        }
        else -> {
            val deeplink = p1 as String
            // Pay methods other than Alipay and WeChat do not throw here; they return an error
            // Single as the result value, which the caller must handle.
            when (source as PayMethod) {
                PayMethod.Alipay -> {
                    val provider = target as XXPayProcessingProvider
                    // With QR mode on, the deeplink is turned into a QR payload and shown in the
                    // app; otherwise the deeplink is launched unchanged.
                    if (provider.alipayQrMethod) {
                        var url0 = deeplink
                        // Non-H5 links carry the QR payload URL-encoded in the "qrcode" parameter
                        if (!BaseProcessingProvider.Companion.ALIPAY_H5_REGEX.matches(url0)) {
                            // Takes the first qrcode value up to the next ampersand, so a link
                            // ending in qrcode=abc%2Fd&x=1 decodes to abc/d; if there is no such
                            // parameter, the whole link is kept.
                            val qrParam = "qrcode=([^&]+)".toRegex().find(url0)
                                ?.groups?.get(1)?.value
                            url0 = qrParam?.let { URLDecoder.decode(it, "UTF-8") } ?: url0
                        }
                        val response = payload as XXCreateResponse
                        provider.launchQrScreen(
                            order,
                            entity,
                            url0,
                            callback as Function3<Any?, Any?, Any?, Unit>,
                            response.code,
                            response.logMessage,
                            logCallbackUrl
                        )
                    } else
                        provider.launchAlipayDeepLink(
                            deeplink,
                            callback as Function3<Any?, Any?, Any?, Unit>,
                            logCallbackUrl
                        )
                }
                // WeChat always goes to the QR screen with the raw deeplink and without the code,
                // log message or callback URL that Alipay passes.
                PayMethod.Wechat ->
                    (target as XXPayProcessingProvider).launchQrScreen(
                        order,
                        entity,
                        deeplink,
                        callback as Function3<Any?, Any?, Any?, Unit>
                    )
                else ->
                    Single.error<Any>(IllegalStateException("Not implemented!"))
            }
        }
    }
}
