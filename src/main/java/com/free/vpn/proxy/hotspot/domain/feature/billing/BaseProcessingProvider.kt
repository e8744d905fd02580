/*
 * Base class for payment processors: a subclass supplies `processing`, `createOrder` and
 * `requestOrderStatus`, and this class supplies the shared helpers. `prepareOrder` fills an
 * `Order` from settings and the selected entity. The other helpers return RxJava Singles that
 * chain together: `validateResponse` and `responseStatusAnalytics` check and log a server
 * response, `runDeeplinkRedirect` or `runQrRedirect` drive a WebView until a deeplink or QR link
 * appears, and `launchAlipayDeepLink` or `launchQrScreen` hand that link to a launcher from
 * `registry`, resolving with a `UnifiedCreateOrderResponse`. State shared across calls is the
 * attached `fragment` and the start timestamp held by each analytics lambda from
 * `provideAnalytics`.
 */
package com.free.vpn.proxy.hotspot.domain.feature.billing

import android.content.Context
import android.webkit.WebView
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import com.free.vpn.proxy.hotspot.AppConfigStore
import com.free.vpn.proxy.hotspot.AppConstants
import com.free.vpn.proxy.hotspot.AppSettings
import com.free.vpn.proxy.hotspot.AppSettingsImpl
import com.free.vpn.proxy.hotspot.ConfigStore
import com.free.vpn.proxy.hotspot.PaymentApi
import com.free.vpn.proxy.hotspot.StringUtils2
import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.data.model.billing.Processing
import com.free.vpn.proxy.hotspot.data.model.billing.UnifiedCreateOrderResponse
import com.free.vpn.proxy.hotspot.data.model.billing.UnifiedPayStatusResponse
import com.free.vpn.proxy.hotspot.data.model.billing.exceptions.ProcessingFailedException
import com.free.vpn.proxy.hotspot.data.model.billing.qr.ProcessingLaunchDTO
import com.free.vpn.proxy.hotspot.data.model.config.PayMethod
import com.free.vpn.proxy.hotspot.data.model.config.ProcessingEntity
import com.free.vpn.proxy.hotspot.domain.feature.metric.MetricManager
import com.free.vpn.proxy.hotspot.emitError
import com.free.vpn.proxy.hotspot.emitSuccess
import com.free.vpn.proxy.hotspot.errorMessage
import com.free.vpn.proxy.hotspot.generateOrderRef
import com.free.vpn.proxy.hotspot.isChinaDevice
import com.free.vpn.proxy.hotspot.isPackageInstalled
import com.free.vpn.proxy.hotspot.loadWebView
import com.free.vpn.proxy.hotspot.logError
import com.free.vpn.proxy.hotspot.orNull
import com.free.vpn.proxy.hotspot.toLogString
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

abstract class BaseProcessingProvider(
    val context: Context,
    val remoteRepository: PaymentApi,
    val settingsStore: AppConfigStore,
    val settings: AppSettings,
    val registry: ProcessingResultRegistry,
) {

    /**
     * Null until `applyFragment` runs; `requireContext` depends on it.
     */
    var fragment: Fragment? = null

    /**
     * Overrides must call super, or `fragment` stays unset and `requireContext` throws.
     */
    @CallSuper
    open fun applyFragment(fragment: Fragment) {
        this.fragment = fragment
    }

    /**
     * The multiplier lambda is read again on every calculation, so a later billing config takes
     * effect without rebuilding the calculator; with no config, `AppConstants.CURRENCIES` is used.
     */
    val amountCalculator = AmountCalculator(
        currencyValues = {
            settingsStore.billingConfigFlow.value?.currencyMultipliers ?: AppConstants.CURRENCIES
        },
    )

    /**
     * Uses the IO dispatcher with a plain `Job`, so one failing child coroutine cancels the Job
     * and with it every other coroutine in this scope.
     */
    val scope = CoroutineScope(Dispatchers.IO + Job())

    /**
     * Throws `IllegalArgumentException` if no fragment was applied, and the fragment's own
     * `requireContext` throws if it is not attached.
     */
    fun requireContext(): Context = requireNotNull(fragment).requireContext()

    /**
     * `settings` must be an `AppSettingsImpl`, or the cast throws `ClassCastException`; the result
     * is null when there is no account or user.
     */
    val userEmail: String?
        get() = (settings as AppSettingsImpl).accountFlow.value?.user?.email

    val userPhoneNumber: String?
        get() = (settings as AppSettingsImpl).accountFlow.value?.user?.phone

    /**
     * Falls back to "default" when no subscription config has been loaded.
     */
    val subscriptionGroupId: String
        get() = settingsStore.subscriptionConfigFlow.value?.id ?: "default"

    /**
     * True on a China device, or when the package check says not installed. An exception in the
     * check also counts as not installed, which yields true.
     */
    val alipayQrMethod: Boolean
        get() = context.isChinaDevice || !try {
            isPackageInstalled(context, "com.eg.android.AlipayGphone")
        } catch (e: Exception) {
            false
        }

    /**
     * All three conditions must hold: not a China device, the preference enabled (it defaults to
     * false) and the package installed. An exception in the package check yields false.
     */
    val useWechatDeepLink: Boolean
        get() = !context.isChinaDevice && ConfigStore.prefs.getBoolean("wechat_pay_deeplink_allowed", false) && try {
            isPackageInstalled(context, "com.tencent.mm")
        } catch (e: Exception) {
            false
        }

    /**
     * Stamped onto orders, responses and failures produced by the helpers below.
     */
    abstract val processing: Processing

    /**
     * Return types are left open so each subclass chooses its own response type.
     */
    @Throws(UnsupportedEncodingException::class)
    abstract fun createOrder(
        entity: ProcessingEntity,
        order: Order,
        selectedPayMethod: PayMethod = PayMethod.Undefined,
    ): Single<*>

    abstract fun requestOrderStatus(
        entity: ProcessingEntity,
        order: Order,
        fromBackground: Boolean = false,
    ): Single<*>

    // Analytics utils

    // Convenience function for creating analytics logger for payment operation.
    // It stores the executor timestamp so events that are called afterward has information about the executor running time.
    fun provideAnalytics(
        order: Order,
        entity: ProcessingEntity,
        requestLogString: String,
    ): (String, String?, String?) -> Unit {
        // Captured once, when the lambda is created, and never reset, so every event reports the
        // time since creation. For example, created at 1000 ms and fired at 1450 ms gives time
        // 450.
        val requestStartTimestamp = AtomicLong(System.currentTimeMillis())
        // Parameters are the event name, the response log string and an error message, each
        // forwarded unchanged to `MetricManager`.
        return { eventName, singlePipelineEvent, throwable ->
            val interval = System.currentTimeMillis() - requestStartTimestamp.get()
            MetricManager.trackProcessingDataEvent(
                event = eventName,
                entity = entity,
                order = order,
                request = requestLogString,
                response = singlePipelineEvent,
                message = throwable,
                time = interval,
            )
        }
    }

    /**
     * Adds side-effect logging only and leaves the value or error unchanged. The event names are
     * fixed, whichever request the Single represents.
     */
    fun <RESPONSE> Single<RESPONSE>.responseStatusAnalytics(
        analytics: (String, String?, String?) -> Unit,
    ): Single<RESPONSE> {
        return doOnSuccess { response: RESPONSE ->
            val responseLogString = response.toLogString()
            analytics("CreateOrderResponse", responseLogString, null)
        }.doOnError { x ->
            analytics("CreateOrderResponseError", null, x.errorMessage)
        }
    }

    // Deeplink utils

    companion object {

        const val WECHAT_LINK_PREFIX = "weixin"

        const val ALIPAY_DEEPLINK_PREFIX = "alipays"

        val ALIPAY_H5_REGEX = """^$ALIPAY_DEEPLINK_PREFIX://.*h5_route_token.*""".toRegex()

        const val ERROR_MESSAGE_NULL_RESPONSE = "Response is null!"

        const val ERROR_MESSAGE_NULL_SERIAL = "TransactionSerial is null!"

        const val ERROR_MESSAGE_NULL_URL = "QR Url is null!"

        const val ERROR_UNSUPPORTED_PAY_METHOD = "Pay method is not supported!"
    }

    @Throws(UnsupportedEncodingException::class)
    fun prepareAlipayQrDeepLink(input: String): String {
        val encodedRedirectUrl = URLEncoder.encode(input, "UTF-8")
        return "$ALIPAY_DEEPLINK_PREFIX://platformapi/startapp?saId=10000007&clientVersion=3.7.0.0718&qrcode=$encodedRedirectUrl&channel=Android"
    }

    /**
     * Loads webview and detects the redirect to a deeplink-like URL.
     * After the redirect is detected, returns an observable that emits that URL and quits.
     * @param analytics deeplink analytics to report successful retrieval
     * @param desktopAgent if true, uses the desktop agent
     */
    fun runDeeplinkRedirect(
        requestUrl: String,
        analytics: (String, String?, String?) -> Unit,
        response: String? = null,
        payMethod: PayMethod,
        timeoutSeconds: Long = 60.toLong(),
        desktopAgent: Boolean = false,
    ): Single<String> {
        // Nothing runs until subscription, and each subscription loads a new WebView, made on the
        // main thread whichever thread subscribes (Android refuses one elsewhere). If no
        // deeplink arrives within timeoutSeconds, the Single fails with a TimeoutException.
        return Single.create<String> { emitter ->
            try {
                // Alipay waits for the "alipays" prefix; any other pay method waits for the
                // "weixin" prefix.
                val deeplinkPrefix = when (payMethod) {
                    PayMethod.Alipay -> ALIPAY_DEEPLINK_PREFIX
                    else -> WECHAT_LINK_PREFIX
                }
                analytics("StartedWebViewLinkLoad", response, null)
                loadWebView(
                    context = context,
                    url = requestUrl,
                    isDesktop = desktopAgent,
                    onRedirectListener = { webView, targetUrl ->
                        if (targetUrl.startsWith(deeplinkPrefix, ignoreCase = false)) {
                            val deeplinkEventName = when (payMethod) {
                                PayMethod.Alipay -> "ReceivedAlipayDeepLink"
                                PayMethod.Wechat -> "ReceivedWechatDeepLink"
                                else -> "ReceivedAlipayDeepLink"
                            }
                            analytics(deeplinkEventName, response ?: targetUrl, targetUrl)
                            // The WebView is destroyed before emitting, so no further redirect
                            // callbacks come from it once the Single succeeds.
                            webView?.destroy()
                            emitter.onSuccess(targetUrl)
                        } else {
                            analytics("WebViewRedirect", response ?: targetUrl, targetUrl)
                            webView?.loadUrl(targetUrl)
                        }
                    },
                )
            } catch (e: Exception) {
                // Covers only failures thrown while setting up the WebView; a page that never
                // redirects ends through the timeout instead.
                analytics("WebViewLinkLoadFailed", response, e.errorMessage)
                e.logError()
                emitter.emitError(e)
            }
        }
            .subscribeOn(AndroidSchedulers.mainThread())
            .timeout(timeoutSeconds, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Resolves only when the launcher calls back after the user returns, not when the link is
     * opened.
     */
    fun launchAlipayDeepLink(
        deeplinkUrl: String?,
        analytics: (String, String?, String?) -> Unit,
        response: String? = null,
    ): Single<UnifiedCreateOrderResponse> {
        return Single.create { emitter ->
            try {
                analytics.invoke("AlipayDeepLinkLaunch", response ?: deeplinkUrl, deeplinkUrl)
                if (deeplinkUrl != null) {
                    // The registry supplies a launcher keyed by `processing`; invoking it with the
                    // deeplink starts the external flow, and the trailing lambda runs on return.
                    registry.retrieveImmediateFlowLauncher(processing) {
                        analytics.invoke("ReturnedFromAlipay", response ?: deeplinkUrl, deeplinkUrl)
                        emitter.emitSuccess(
                            UnifiedCreateOrderResponse().apply {
                                processingType = processing
                                data = deeplinkUrl
                            }
                        )
                    }.invoke(deeplinkUrl)
                } else {
                    analytics.invoke("AlipayDeepLinkLaunchError", response, ERROR_MESSAGE_NULL_URL)
                    // A missing link is reported as a `ProcessingFailedException` with code 404.
                    emitter.emitError(ProcessingFailedException(processing, 404, ERROR_MESSAGE_NULL_URL))
                }
            } catch (e: Exception) {
                e.logError()
                analytics.invoke("AlipayDeepLinkLaunchError", response ?: deeplinkUrl, e.errorMessage)
                emitter.emitError(e)
            }
        }
    }

    // QR utils

    // Loads the page in a WebView (made on the main thread) and runs the retrieval script on page events
    // until it returns a QR link; redirects are followed in the same WebView.
    fun runQrRedirect(
        requestUrl: String,
        jsRetrievalCommand: String,
        analytics: (String, String?, String?) -> Unit,
        triggerRegex: Regex? = null,
        response: String? = null,
        desktopAgent: Boolean = true,
    ): Single<String> {
        // Declared outside `Single.create`, so a new subscription overwrites it; `doOnError`
        // destroys whichever WebView was stored last.
        var webView: WebView? = null
        return Single.create<String> { emitter ->
            fun alipayAnalytics(eventName: String, responseLogString: String? = null, errorMessage: String? = null) {
                analytics(eventName, responseLogString, errorMessage)
            }
            try {
                alipayAnalytics("StartedWebViewLinkLoad", errorMessage = requestUrl)
                // The retrieval script runs on both page start and page load, so a link present at
                // either moment is caught. If it never returns a value, the 60-second timeout
                // fails the Single.
                webView = loadWebView(
                    context = context,
                    url = requestUrl,
                    isDesktop = desktopAgent,
                    onPageStarted = { currentWebView, currentUrl ->
                        emitter.tryRetrieveQr(currentWebView, currentUrl, triggerRegex, jsRetrievalCommand, response, ::alipayAnalytics)
                    },
                    onLoaded = { currentWebView, currentUrl ->
                        emitter.tryRetrieveQr(currentWebView, currentUrl, triggerRegex, jsRetrievalCommand, response, ::alipayAnalytics)
                    },
                    onRedirectListener = { currentWebView, targetUrl -> // continue load next page in redirect sequence
                        analytics("WebViewRedirect", response ?: targetUrl, targetUrl)
                        currentWebView?.loadUrl(targetUrl)
                    },
                )
            } catch (e: Exception) {
                alipayAnalytics("WebViewLinkLoadFailed", errorMessage = e.errorMessage)
                e.logError()
                emitter.emitError(e)
            }
        }
            .subscribeOn(AndroidSchedulers.mainThread())
            .timeout(60, TimeUnit.SECONDS)
            .doOnError { webView?.destroy() } // clean up on error or timeout
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Called for every page event; it emits only once the script yields a non-empty, non-null
     * value.
     */
    private fun SingleEmitter<String>.tryRetrieveQr(
        webView: WebView?,
        currentUrl: String?,
        triggerRegex: Regex?,
        jsRetrievalCommand: String,
        response: String?,
        analytics: (String, String?, String?) -> Unit,
    ) {
        if (webView == null) return
        if (currentUrl == null) return
        // With no trigger regex the script runs on every page. Otherwise it runs only when some
        // part of the URL matches, since `containsMatchIn` is not a full match.
        if (triggerRegex == null || triggerRegex.containsMatchIn(currentUrl)) {
            webView.evaluateJavascript(jsRetrievalCommand) {
                // `evaluateJavascript` returns JSON-encoded text: a JS null or undefined arrives
                // as the string "null", and a JS string arrives wrapped in double quotes.
                if (!it.isNullOrBlank() && it != "null") {
                    val qrCode = StringUtils2.trimChar(str = it, char = '"')
                    analytics("ReceivedQRCodeLinkFromWebView", response ?: qrCode, qrCode)
                    // Destroying the WebView stops further page events. RxJava's Single emitter
                    // ignores any later `onSuccess`.
                    webView.destroy()
                    onSuccess(qrCode)
                }
            }
        }
    }

    /**
     * Resolves only when the QR screen reports back through the registry callback; a null `qrUrl`
     * fails at once instead.
     */
    fun launchQrScreen(
        order: Order,
        entity: ProcessingEntity,
        qrUrl: String?,
        analytics: (String, String?, String?) -> Unit,
        responseCode: Int? = null,
        responseMessage: String? = null,
        responseLogString: String? = null,
    ): Single<UnifiedCreateOrderResponse> {
        return Single.create { emitter ->
            try {
                if (qrUrl != null) {
                    analytics.invoke("QrCodeShowActivityLaunch", responseLogString ?: qrUrl, qrUrl)
                    // The launcher is looked up by the entity's processing type and pay method,
                    // not by `processing`, and is invoked with the order, entity and link bundled
                    // in a `ProcessingLaunchDTO`.
                    registry.retrieveTrampolineFlowLauncher(entity.processingType, entity.payMethod) {
                        analytics.invoke("ReturnedFromQrCodeShowActivity", responseLogString ?: qrUrl, qrUrl)
                        emitter.emitSuccess(
                            UnifiedCreateOrderResponse().apply {
                                processingType = processing
                                statusCode = orNull(0, responseCode).toString()
                                data = qrUrl
                                // The response's `message` is replaced only when a message was
                                // passed in.
                                responseMessage?.let { message = it }
                            }
                        )
                    }.invoke(ProcessingLaunchDTO(order, entity, qrUrl))
                } else {
                    analytics.invoke("QrCodeShowActivityLaunchError", responseLogString, ERROR_MESSAGE_NULL_URL)
                    emitter.emitError(ProcessingFailedException(processing, orNull(0, responseCode), ERROR_MESSAGE_NULL_URL))
                }
            } catch (e: Exception) {
                e.logError()
                analytics.invoke("QrCodeShowActivityLaunchError", responseLogString ?: qrUrl, e.errorMessage)
                emitter.emitError(e)
            }
        }
    }

    /**
     * Systematic check for response values against defined rules or error otherwise,
     * this method supposed to be used as flatmap for intermediate state and then passed to main chain of response
     * according to these rules.
     * @param isSuccessful rule that will be checked against response body error, so if request responds successfully but logically it is not valid
     * @param message error message taken from the response body, used for the analytics event and the thrown exception
     * @param analytics analytics event with server response string representation that will be reported if there is an error or non-error
     */
    protected fun <RESPONSE> Single<RESPONSE>.validateResponse(
        isSuccessful: RESPONSE.() -> Boolean,
        message: RESPONSE.() -> String = { "" },
        analytics: (String, String?, String?) -> Unit,
        responseLogString: RESPONSE.() -> String = { toLogString() },
    ): Single<RESPONSE> {
        // Errors from upstream pass through untouched and fire no analytics; only successful
        // bodies go through the rule.
        return flatMap { responseBody ->
            if (responseBody.isSuccessful()) {
                analytics("ResponseValidated", responseBody.responseLogString(), null)
                Single.just(responseBody)
            } else {
                analytics("ResponseValidationError", responseBody.responseLogString(), responseBody.message())
                // A body that fails the rule becomes a `ProcessingFailedException` with code 0.
                // With the default `message`, the exception text is empty.
                Single.error<RESPONSE>(ProcessingFailedException(processing, 0, responseBody.message()))
            }
        }
    }

    /**
     * Null when no discount promo variant is active.
     */
    val discountPromoMetricParam: String?
        get() = settingsStore.discountPromoVariant?.metricParam

    /**
     * Mutates the receiver in place. Each call overwrites every field set here, including a
     * freshly generated `orderRef`.
     */
    fun Order.prepareOrder(
        selectedPayMethod: PayMethod,
        entity: ProcessingEntity,
        defaultCurrency: String = "CNY",
    ) {
        // Uses `subscriptionGroupId`, so the group is "default" when no subscription config is
        // loaded.
        sbsGroupId = subscriptionGroupId
        abTestLogic = discountPromoMetricParam
        (settings as AppSettingsImpl).prefs
            .getString("sandbox_processing_amount", null)
            ?.toDoubleOrNull()
            ?.let { originalAmount = it.toFloat() }
        orderRef = generateOrderRef()
        processingType = processing
        payMethod = selectedPayMethod
        processingMerchantID = entity.key
        // Uses the entity's currency, or `defaultCurrency` ("CNY" unless passed) when the entity
        // has none.
        currency = entity.currency ?: defaultCurrency
        // Runs last, so the calculator receives the order with currency, pay method and any
        // sandbox amount already set.
        amountData = amountCalculator.calculateAmounts(order = this, processingEntity = entity)
    }
}
