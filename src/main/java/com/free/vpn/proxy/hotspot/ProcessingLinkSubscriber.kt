/*
 * Opens a payment link when subscribed, as an RxJava SingleOnSubscribe. Branch 0 loads the link
 * into a web view and leaves the result to the redirect handler. The other branches hand the link
 * to the registry's immediate flow launcher for the entity's processing type, and emit a
 * UnifiedCreateOrderResponse holding the link once the launcher calls back. Every metric event
 * reports the elapsed time since the shared startTime. In the browser branches, a null link or a
 * thrown exception ends the Single with a ProcessingFailedException. The first constructor fixes
 * kind to 0, and the second takes it as an argument.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.data.model.billing.UnifiedCreateOrderResponse
import com.free.vpn.proxy.hotspot.data.model.billing.exceptions.ProcessingFailedException
import com.free.vpn.proxy.hotspot.data.model.config.ProcessingEntity
import com.free.vpn.proxy.hotspot.domain.feature.billing.BaseProcessingProvider
import com.free.vpn.proxy.hotspot.domain.feature.metric.MetricManager
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import java.util.concurrent.atomic.AtomicLong

/**
 * Holds one attempt to open a processing link. kind picks the branch and the provider type it
 * needs: 0 any provider (web view), 1 needs a WebDirectProcessingProvider, and any other value
 * needs a WebProcessingProvider (external browser).
 */
class ProcessingLinkSubscriber : SingleOnSubscribe<Any> {
    @JvmField
    val kind: Int
    @JvmField
    val link: String?
    @JvmField
    val entity: ProcessingEntity
    @JvmField
    val order: Order
    /**
     * The caller shares this AtomicLong, and each metric reports the current time minus its value.
     * If the caller started the clock 1500 ms earlier, an event reports time 1500.
     */
    @JvmField
    val startTime: AtomicLong
    @JvmField
    val provider: BaseProcessingProvider

    /**
     * kind 0 selects the web view branch, the only one that accepts any BaseProcessingProvider.
     */
    constructor(p: BaseProcessingProvider, order: Order, e: ProcessingEntity, link: String?, startTime: AtomicLong) {
        this.kind = 0
        this.link = link
        entity = e
        this.order = order
        this.startTime = startTime
        provider = p
    }

    override fun subscribe(emitter: SingleEmitter<Any>) {
        val kind = this.kind
        val startTime = this.startTime
        when (kind) {
            0 -> {
                // Opens the processing link inside a web view
                val entity = this.entity
                val order = this.order
                val link = this.link
                val provider: BaseProcessingProvider = this.provider
                try {
                    MetricManager.trackProcessingDataEvent("StartedWebViewLinkLoad", entity, order, link, time = System.currentTimeMillis() - startTime.get())
                    if (link != null) {
                        // requireContext and loadWebView are inside the try, so if either throws,
                        // the catch records "WebViewLinkLoadFailed" and ends the Single with that
                        // exception.
                        val context = provider.requireContext()
                        // The redirect handler gets the emitter, so the outcome is emitted later
                        // from the web view callback, not from here.
                        loadWebView(context, link, onRedirectListener = WebViewRedirectHandler(entity, order, link, startTime, emitter))
                    }
                } catch (e2: Exception) {
                    MetricManager.trackProcessingDataEvent("WebViewLinkLoadFailed", entity, order, link, message = AppUtils.getErrorMessage(e2), time = System.currentTimeMillis() - startTime.get())
                    AppLogger.logError(e2)
                    emitter.onError(e2)
                }
            }
            1 -> {
                // Launches the processing link in an external browser
                val link = this.link
                val entity = this.entity
                val order = this.order
                // The cast sits outside the try, so a provider of another type throws from
                // subscribe instead of being recorded as "BrowserLaunchError".
                val webDirectProcessingProvider = this.provider as WebDirectProcessingProvider
                try {
                    if (link != null) {
                        MetricManager.trackProcessingDataEvent("BrowserDeeplinkLaunch", entity, order, link, time = System.currentTimeMillis() - startTime.get())
                        val registry = webDirectProcessingProvider.registry
                        val processingType = entity.processingType
                        // The launcher is looked up by the entity's processingType. The result is
                        // reported once the browser flow returns.
                        registry.retrieveImmediateFlowLauncher(processingType) {
                            // This lambda is the launcher's callback; the Single succeeds only
                            // when it runs.
                            emitReturnedFromBrowser(emitter, link, webDirectProcessingProvider)
                        }.invoke(link)
                    } else {
                        // A null link fails with code 404 and a fixed message, while thrown
                        // exceptions below fail with code 0 and the exception's message.
                        MetricManager.trackProcessingDataEvent("BrowserLaunchError", entity, order, link, message = "Empty processing link!", time = System.currentTimeMillis() - startTime.get())
                        val processing = webDirectProcessingProvider.processing
                        emitter.onError(ProcessingFailedException(processing, 404, "Empty processing link!"))
                    }
                } catch (e: Exception) {
                    MetricManager.trackProcessingDataEvent("BrowserLaunchError", entity, order, link, message = AppUtils.getErrorMessage(e), time = System.currentTimeMillis() - startTime.get())
                    val processing = webDirectProcessingProvider.processing
                    val message = AppUtils.getErrorMessage(e)
                    emitter.onError(ProcessingFailedException(processing, 0, message))
                }
            }
            else -> {
                // Launches the processing link in an external browser
                val link2 = this.link
                val entity = this.entity
                val order = this.order
                val webProcessingProvider = this.provider as WebProcessingProvider
                try {
                    if (link2 != null) {
                        MetricManager.trackProcessingDataEvent("BrowserDeeplinkLaunch", entity, order, link2, time = System.currentTimeMillis() - startTime.get())
                        val registry = webProcessingProvider.registry
                        val processingType = entity.processingType
                        registry.retrieveImmediateFlowLauncher(processingType) {
                            emitReturnedFromBrowser(emitter, link2, webProcessingProvider)
                        }.invoke(link2)
                    } else {
                        MetricManager.trackProcessingDataEvent("BrowserLaunchError", entity, order, link2, message = "Empty processing link!", time = System.currentTimeMillis() - startTime.get())
                        // This branch builds its errors from webProcessing, while its success
                        // value in emitReturnedFromBrowser still uses provider.processing.
                        val web = webProcessingProvider.webProcessing
                        emitter.onError(ProcessingFailedException(web, 404, "Empty processing link!"))
                    }
                } catch (e5: Exception) {
                    MetricManager.trackProcessingDataEvent("BrowserLaunchError", entity, order, link2, message = AppUtils.getErrorMessage(e5), time = System.currentTimeMillis() - startTime.get())
                    val web = webProcessingProvider.webProcessing
                    val message = AppUtils.getErrorMessage(e5)
                    emitter.onError(ProcessingFailedException(web, 0, message))
                }
            }
        }
    }

    /**
     * Emits the processing's answer once the user is back from the browser: the link it opened.
     */
    private fun emitReturnedFromBrowser(emitter: SingleEmitter<Any>, link: String, provider: BaseProcessingProvider) {
        MetricManager.trackProcessingDataEvent("ReturnedFromBrowser", entity, order, link, time = System.currentTimeMillis() - startTime.get())
        emitter.onSuccess(
            UnifiedCreateOrderResponse().apply {
                // The response's processingType comes from the provider passed in, so branches 1
                // and 2 each report their own provider's processing.
                processingType = provider.processing
                data = link
            }
        )
    }

    /**
     * Unlike the first constructor, this one lets the caller choose kind and therefore the browser
     * branches, with the provider type that branch casts to.
     */
    constructor(link: String?, entity: ProcessingEntity, order: Order, startTime: AtomicLong, provider: BaseProcessingProvider, kind: Int) {
        this.kind = kind
        this.link = link
        this.entity = entity
        this.order = order
        this.startTime = startTime
        this.provider = provider
    }
}
