package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.data.model.billing.exceptions.ProcessingFailedException
import com.free.vpn.proxy.hotspot.data.model.config.ProcessingEntity
import com.free.vpn.proxy.hotspot.domain.feature.billing.BaseProcessingProvider
import com.free.vpn.proxy.hotspot.domain.feature.metric.MetricManager
import java.util.concurrent.atomic.AtomicLong

/**
 * Holds one attempt to open a processing link. kind picks the branch and the provider type it
 * needs: 0 needs a ProcessingProvider (web view), 1 needs a WebDirectProcessingProvider, and any
 * other value needs a WebProcessingProvider (external browser).
 */
class ProcessingLinkSubscriber : ProcessingObservableSource {
    @JvmField
    val kind: Int
    @JvmField
    val link: String?
    @JvmField
    val entity: ProcessingEntity
    @JvmField
    val order: Order
    @JvmField
    val startTime: AtomicLong
    @JvmField
    val provider: BaseProcessingProvider

    /**
     * This constructor always sets kind to 0, so the provider passed here is the one the web view
     * branch casts to.
     */
    constructor(p: ProcessingProvider, order: Order, e: ProcessingEntity, link: String?, startTime: AtomicLong) {
        this.kind = 0
        this.link = link
        entity = e
        this.order = order
        this.startTime = startTime
        provider = p
    }

    /**
     * Each branch casts provider before its try block, so a provider that does not match kind
     * throws out of subscribe instead of reaching the emitter.
     */
    override fun subscribe(emitter: ProcessingEmitterImpl) {
        val kind = this.kind
        val startTime = this.startTime
        when (kind) {
            0 -> {
                // Opens the processing link inside a web view
                val entity = this.entity
                val order = this.order
                val link = this.link
                val provider: BaseProcessingProvider = this.provider as ProcessingProvider
                try {
                    // Every duration is measured from the shared startTime. The handlers get the
                    // same AtomicLong, so their events use the same origin.
                    MetricManager.trackProcessingDataEvent("StartedWebViewLinkLoad", entity, order, link, duration = System.currentTimeMillis() - startTime.get())
                    if (link != null) {
                        val context = provider.requireContext()
                        // This cast is inside the try. An emitter of another type is reported
                        // through emitError rather than thrown.
                        val resultEmitter = emitter as ProcessingResultEmitter
                        // MethodHandler gets the result emitter, so the outcome is emitted later
                        // from the web view callback, not from here.
                        CoroutineUtils.loadWebViewLink(context, link, false, null, null, MethodHandler(entity, order, link, startTime, resultEmitter), 124)
                    }
                } catch (e2: Exception) {
                    // The failure metric and the log entry are written before the error is
                    // emitted.
                    MetricManager.trackProcessingDataEvent("WebViewLinkLoadFailed", entity, order, link, errorMessage = AppUtils.getErrorMessage(e2), duration = System.currentTimeMillis() - startTime.get())
                    AppLogger.logError(e2)
                    CoroutineUtils.emitError(emitter, e2)
                }
            }
            1 -> {
                // Launches the processing link in an external browser
                val link = this.link
                val entity = this.entity
                val order = this.order
                val webDirectProcessingProvider = this.provider as WebDirectProcessingProvider
                try {
                    if (link != null) {
                        MetricManager.trackProcessingDataEvent("BrowserDeeplinkLaunch", entity, order, link, duration = System.currentTimeMillis() - startTime.get())
                        val registry = webDirectProcessingProvider.registry
                        val processingType = entity.processingType
                        val resultEmitter = emitter as ProcessingResultEmitter
                        // The launcher is looked up by the entity's processingType.
                        // BrowserLaunchCallback gets the emitter and startTime so it can report
                        // the result once the browser flow returns.
                        registry.retrieveImmediateFlowLauncher(
                            processingType,
                            BrowserLaunchCallback(entity, order, link, startTime, resultEmitter, webDirectProcessingProvider, 2)
                        ).invoke(link)
                    } else {
                        // A null link is reported with code 404 and a fixed message. It is not
                        // passed to the launcher.
                        MetricManager.trackProcessingDataEvent("BrowserLaunchError", entity, order, link, errorMessage = "Empty processing link!", duration = System.currentTimeMillis() - startTime.get())
                        val processing = webDirectProcessingProvider.webDirectProcessing
                        CoroutineUtils.emitError(emitter, ProcessingFailedException(processing, 404, "Empty processing link!"))
                    }
                } catch (e: Exception) {
                    // Exceptions from lookup or launch are reported with code 0 and the
                    // exception's message.
                    MetricManager.trackProcessingDataEvent("BrowserLaunchError", entity, order, link, errorMessage = AppUtils.getErrorMessage(e), duration = System.currentTimeMillis() - startTime.get())
                    val processing = webDirectProcessingProvider.webDirectProcessing
                    val message = AppUtils.getErrorMessage(e)
                    CoroutineUtils.emitError(emitter, ProcessingFailedException(processing, 0, message))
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
                        MetricManager.trackProcessingDataEvent("BrowserDeeplinkLaunch", entity, order, link2, duration = System.currentTimeMillis() - startTime.get())
                        val registry = webProcessingProvider.registry
                        val processingType = entity.processingType
                        val resultEmitter = emitter as ProcessingResultEmitter
                        registry.retrieveImmediateFlowLauncher(
                            processingType,
                            BrowserLaunchCallback(entity, order, link2, startTime, resultEmitter, webProcessingProvider, 3)
                        ).invoke(link2)
                    } else {
                        MetricManager.trackProcessingDataEvent("BrowserLaunchError", entity, order, link2, errorMessage = "Empty processing link!", duration = System.currentTimeMillis() - startTime.get())
                        val web = webProcessingProvider.webProcessing
                        CoroutineUtils.emitError(emitter, ProcessingFailedException(web, 404, "Empty processing link!"))
                    }
                } catch (e5: Exception) {
                    MetricManager.trackProcessingDataEvent("BrowserLaunchError", entity, order, link2, errorMessage = AppUtils.getErrorMessage(e5), duration = System.currentTimeMillis() - startTime.get())
                    val web = webProcessingProvider.webProcessing
                    val message = AppUtils.getErrorMessage(e5)
                    CoroutineUtils.emitError(emitter, ProcessingFailedException(web, 0, message))
                }
            }
        }
    }

    /**
     * Accepts any kind. The caller must pair it with the matching provider type.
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
