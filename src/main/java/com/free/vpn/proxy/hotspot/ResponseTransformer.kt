/*
 * Turns a processing provider's create response into the RxJava Single that carries the payment
 * on, through one of several flows picked by an integer kind. Kind 0 handles Dalizf responses, 1
 * FuturraBack, 2 an Account, 3 a gateway pay URL, 4 and 5 ProxyPay, and any other kind an XX
 * response. Wechat paths open a QR screen. Alipay paths either hand the pay page to runQrRedirect
 * for a QR value or follow it to a deeplink and launch that. Each constructor sets only some
 * fields, and payload changes meaning with kind, so each kind must be built by a constructor that
 * sets the fields its path reads.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.auth.Account
import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.data.model.billing.dalizf.DalizfCreateResponse
import com.free.vpn.proxy.hotspot.data.model.billing.exceptions.ProcessingFailedException
import com.free.vpn.proxy.hotspot.data.model.billing.futurra_back.FuturraBackCreateResponse
import com.free.vpn.proxy.hotspot.data.model.billing.proxy.ProxyPayCreateRequest
import com.free.vpn.proxy.hotspot.data.model.billing.proxy.ProxyPayCreateResponse
import com.free.vpn.proxy.hotspot.data.model.billing.xxpay.XXCreateResponse
import com.free.vpn.proxy.hotspot.data.model.config.PayMethod
import com.free.vpn.proxy.hotspot.data.model.config.ProcessingEntity
import com.free.vpn.proxy.hotspot.domain.feature.billing.BaseProcessingProvider
import com.free.vpn.proxy.hotspot.domain.feature.metric.MetricManager
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.atomic.AtomicLong

/**
 * One function object whose behaviour is chosen by kind. invoke casts its input to the response
 * type for that kind, so a mismatched input throws ClassCastException. Its result is the Single
 * the caller flat-maps to.
 */
class ResponseTransformer : (Any?) -> Any {
    /**
     * The callback comes from payload because the constructor used for kind 0 never assigns the
     * callback field; the local shadows that field, just as the cast operator shadows its own.
     */
    private fun toPaymentSingle(response: DalizfCreateResponse): Single<*> {
        val responseLog = response.toLogString(true).sanitize()
        val operator = operator as DalizfProcessingProvider
        @Suppress("UNCHECKED_CAST")
        val callback = payload as (String, String?, String?) -> Unit

        // Wechat opens the QR screen straight on payUrl; any other method follows the provider's
        // alipayQrMethod switch.
        return when (method) {
            PayMethod.Wechat -> operator.launchQrScreen(
                order,
                entity,
                response.payUrl,
                callback,
                response.code,
                response.getLogMessage(),
                responseLog
            ).subscribeOn(AndroidSchedulers.mainThread())

            else -> {
                if (operator.alipayQrMethod) {
                    // runQrRedirect gets the pay URL, the script string and the cashier regex, and
                    // the String it emits is used as the QR URL for the QR screen; a null payUrl
                    // makes !! throw NullPointerException.
                    operator.runQrRedirect(
                        response.payUrl!!,
                        "document.getElementById('J_qrCode').getAttribute('value').toString()",
                        callback,
                        "https://excashier.alipay.com/".toRegex(),
                        responseLog,
                    ).flatMap { qrUrl ->
                        operator.launchQrScreen(order, entity, qrUrl, callback, response.code, response.getLogMessage(), responseLog)
                    }
                } else {
                    // The deeplink emitted by the redirect is passed on to launchAlipayDeepLink
                    // together with the same callback and log.
                    operator.runDeeplinkRedirect(response.payUrl!!, callback, responseLog, method)
                        .flatMap { deeplink -> operator.launchAlipayDeepLink(deeplink, callback, responseLog) }
                }
            }
        }
    }

    /**
     * Kind 6 and any other unlisted kind land here, using the base operator and the callback field
     * without a cast.
     */
    private fun toPaymentSingle(response: XXCreateResponse): Single<*> {
        val responseLog = response.toLogString(true).sanitize()

        // The deeplink the pay page redirects to is launched as it is.
        return operator.runDeeplinkRedirect(response.getPayUrl(), callback, responseLog, method)
            .flatMap { deeplink -> operator.launchAlipayDeepLink(deeplink, callback, responseLog) }
    }

    private fun toPaymentSingle(response: FuturraBackCreateResponse): Single<*> {
        val responseLog = response.toLogString()
        val operator = operator as FuturraBackProvider

        // Only Alipay and Wechat are handled; any other method yields a Single that fails with
        // ProcessingFailedException with code 0, without calling the provider.
        return when (method) {
            PayMethod.Alipay -> operator.runDeeplinkRedirect(
                response.link!!,
                callback,
                responseLog,
                method
            ).flatMap { deeplink -> operator.launchAlipayDeepLink(deeplink, callback, responseLog) }

            // The QR screen is opened on the main thread, as the other QR paths do.
            PayMethod.Wechat -> operator.launchQrScreen(
                order, entity, response.link, callback, response.errorCode, null, responseLog
            ).subscribeOn(AndroidSchedulers.mainThread())

            else -> Single.error<Any>(
                ProcessingFailedException(
                    operator.processing,
                    0,
                    "Pay method is not supported!"
                )
            )
        }
    }

    /**
     * Kind 2 hands the work to FuturraBackAccountSubscriber when the Single is subscribed; payload
     * must be the String order id and processingStart must be set, or the cast or the !! throws.
     */
    private fun toAccountSingle(account: Account): Single<*> {
        return Single.create(
            FuturraBackAccountSubscriber(
                operator as FuturraBackProvider,
                account,
                order,
                entity,
                payload as String,
                processingStart!!
            )
        )
    }

    /**
     * Kind 3 branches on the method's ordinal rather than on the enum constant, and every ordinal
     * other than 1 takes the Alipay branch.
     */
    private fun toPayUrlSingle(payUrl: String): Single<*> {
        return when (method.ordinal) {
            // WeChat QR flow
            1 -> {
                // A non-null retrieval script or trigger URL on the entity overrides the built-in
                // default.
                val retrievalCode = entity.wxQrRetrievalCode
                    ?: "document.getElementById('clipboard_payurl').getAttribute('data-clipboard-text').toString()"
                // observeOn moves the downstream work, including launchQrScreen, onto the main
                // thread, whereas the Dalizf Wechat path uses subscribeOn instead.
                operator.runQrRedirect(payUrl, retrievalCode, callback, null, null, false)
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap { qrUrl -> operator.launchQrScreen(order, entity, qrUrl, callback) }
            }

            else -> {
                if (operator.alipayQrMethod) {
                    val retrievalCode = entity.aliQrRetrievalCode
                        ?: "document.getElementById('J_qrCode').getAttribute('value').toString()"
                    // The trigger URL is compiled as a regex, so its dots match any character.
                    val triggerUrl = entity.aliQrTriggerUrl ?: "https://excashier.alipay.com/"
                    operator.runQrRedirect(payUrl, retrievalCode, callback, Regex(triggerUrl))
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMap { qrUrl -> operator.launchQrScreen(order, entity, qrUrl, callback) }
                } else {
                    // This path passes a null log to the redirect and no log to
                    // launchAlipayDeepLink.
                    operator.runDeeplinkRedirect(payUrl, callback, null, method)
                        .flatMap { deeplink -> operator.launchAlipayDeepLink(deeplink, callback) }
                }
            }
        }
    }

    private fun toPaymentSingle(response: ProxyPayCreateResponse): Single<*> {
        // Kind 4 validates the ProxyPay response here and returns; kind 5 goes on to the method
        // switch below.
        if (kind == 4) {
            val operator = operator as ProxyPayProcessingProvider
            val requestBody = payload as ProxyPayCreateRequest
            val processingStart = processingStart!!

            return if (response.success) {
                // Both outcomes report the time elapsed since processingStart; a start of 1,000 ms
                // and a current time of 1,450 ms gives 450.
                MetricManager.trackProcessingDataEvent(
                    "ResponseValidated",
                    entity,
                    order,
                    requestBody.toLogString(true),
                    response.toLogString(),
                    null,
                    null,
                    System.currentTimeMillis() - processingStart.get()
                )
                // On success the response itself flows on, not its pay URL.
                Single.just(response)
            } else {
                MetricManager.trackProcessingDataEvent(
                    "ResponseValidationError",
                    entity,
                    order,
                    requestBody.toLogString(true),
                    response.toLogString(),
                    null,
                    null,
                    System.currentTimeMillis() - processingStart.get()
                )
                // A failure carries the response code and the sanitized error message.
                Single.error<Any>(
                    ProcessingFailedException(
                        operator.processing,
                        response.responseCode,
                        response.errorMessage.sanitize()
                    )
                )
            }
        }

        // Only Alipay waits for the pay page to redirect to its deeplink, with its payload as the
        // AtomicLong the events are timed from. The Single fails with TimeoutException after 60
        // seconds. Other methods emit the pay URL as it is.
        return when (method) {
            PayMethod.Alipay -> {
                // Here payload holds the AtomicLong, because the constructor that takes kind 5 has
                // no processingStart parameter.
                val processingStart = payload as AtomicLong
                operator.runDeeplinkRedirect(
                    response.payUrl.orEmpty(),
                    { event, responseLog, message ->
                        MetricManager.trackProcessingDataEvent(
                            event = event,
                            entity = entity,
                            order = order,
                            response = responseLog,
                            message = message,
                            time = System.currentTimeMillis() - processingStart.get(),
                        )
                    },
                    payMethod = method,
                )
            }

            else -> Single.just(response.payUrl)
        }
    }

    /**
     * The branch is picked by kind alone; kinds 4 and 5 share one handler, which splits them
     * again, and any kind above 5, including the 6 set by the first constructor, is treated as an
     * XX response.
     */
    override fun invoke(it: Any?): Any {
        return when (kind) {
            0 -> toPaymentSingle(it as DalizfCreateResponse)
            1 -> toPaymentSingle(it as FuturraBackCreateResponse)
            2 -> toAccountSingle(it as Account)
            3 -> toPayUrlSingle(it as String)
            4, 5 -> toPaymentSingle(it as ProxyPayCreateResponse)
            else -> toPaymentSingle(it as XXCreateResponse)
        }
    }

    constructor(
        operator: BaseProcessingProvider,
        callback: (String, String?, String?) -> Unit,
        method: PayMethod,
        order: Order,
        entity: ProcessingEntity,
    ) {
        // Kind 6 reaches the XX handler through the else branch of invoke; payload and
        // processingStart stay null.
        this.kind = 6
        this.operator = operator
        this.callback = callback
        this.method = method
        this.order = order
        this.entity = entity
    }

    constructor(
        method: PayMethod,
        operator: FuturraBackProvider,
        callback: (String, String?, String?) -> Unit,
        order: Order,
        entity: ProcessingEntity,
    ) {
        // Kind 1, the FuturraBack flow; payload and processingStart stay null because that path
        // reads neither.
        this.kind = 1
        this.method = method
        this.operator = operator
        this.callback = callback
        this.order = order
        this.entity = entity
    }

    /**
     * Kind 3, the pay-URL flow of the gateway processing.
     */
    constructor(
        method: PayMethod,
        operator: GatewayProcessingProvider,
        entity: ProcessingEntity,
        callback: (String, String?, String?) -> Unit,
        order: Order,
    ) {
        this.kind = 3
        this.method = method
        this.operator = operator
        this.entity = entity
        this.callback = callback
        this.order = order
    }

    // kind 2 takes the order id as payload, kind 4 the ProxyPay request
    constructor(
        operator: BaseProcessingProvider,
        order: Order,
        entity: ProcessingEntity,
        payload: Any?,
        processingStart: AtomicLong,
        kind: Int,
    ) {
        // method and callback stay unassigned; kinds 2 and 4 read neither, and reading either
        // lateinit field would throw UninitializedPropertyAccessException.
        this.kind = kind
        this.operator = operator
        this.order = order
        this.entity = entity
        this.payload = payload
        this.processingStart = processingStart
    }

    // kind 0 takes the callback as payload, kind 5 the processing start time
    constructor(
        operator: BaseProcessingProvider,
        entity: ProcessingEntity,
        order: Order,
        method: PayMethod,
        kind: Int,
        payload: Any?,
    ) {
        // callback stays unassigned, because kind 0 takes its callback from payload and kind 5
        // builds its own event callback.
        this.kind = kind
        this.method = method
        this.operator = operator
        this.order = order
        this.entity = entity
        this.payload = payload
    }

    /**
     * Fixed for the life of the instance, it selects the handler in invoke.
     */
    private val kind: Int
    private val order: Order
    private val entity: ProcessingEntity
    private val operator: BaseProcessingProvider
    /**
     * These are lateinit because several constructors never assign them.
     */
    private lateinit var method: PayMethod
    private lateinit var callback: (String, String?, String?) -> Unit

    /**
     * Its type depends on kind: the callback for 0, an order id String for 2, the
     * ProxyPayCreateRequest for 4 and an AtomicLong for 5.
     */
    private var payload: Any? = null
    private var processingStart: AtomicLong? = null
}
