/*
 * Handles each WebView redirect during payment processing. Every redirect is logged with the time
 * elapsed since startTime. A URL starting with alipays then ends the flow by destroying the view
 * and completing the Single with that URL, while any other URL is loaded into the same view.
 */
package com.free.vpn.proxy.hotspot

import android.webkit.WebView
import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.data.model.config.ProcessingEntity
import com.free.vpn.proxy.hotspot.domain.feature.metric.MetricManager
import io.reactivex.SingleEmitter
import java.util.concurrent.atomic.AtomicLong

class WebViewRedirectHandler(
    private val entity: ProcessingEntity,
    private val order: Order,
    private val source: String,
    private val startTime: AtomicLong,
    private val emitter: SingleEmitter<Any>,
) : (WebView?, String) -> Unit {
    override fun invoke(view: WebView?, redirectUrl: String) {
        // Elapsed times are measured against the shared startTime, which is read again for each
        // event and never reset here.
        val currentTimeMillis = System.currentTimeMillis()
        MetricManager.trackProcessingDataEvent(
            event = "WebViewRedirect",
            entity = entity,
            order = order,
            request = source,
            response = redirectUrl,
            time = currentTimeMillis - startTime.get(),
        )
        if (StringReplaceUtils.startsWith(redirectUrl, "alipays", false)) {
            MetricManager.trackProcessingDataEvent(
                event = "ReceivedQRCodeLinkFromWebView",
                entity = entity,
                order = order,
                request = source,
                response = redirectUrl,
                time = System.currentTimeMillis() - startTime.get(),
            )
            // The view is destroyed before the emitter completes, so it loads nothing further once
            // the alipays link has been taken.
            view?.destroy()
            emitter.onSuccess(redirectUrl)
        } else {
            MetricManager.trackProcessingDataEvent(
                event = "WebViewRedirect",
                entity = entity,
                order = order,
                request = source,
                response = redirectUrl,
                time = System.currentTimeMillis() - startTime.get(),
            )
            view?.loadUrl(redirectUrl)
        }
    }
}
