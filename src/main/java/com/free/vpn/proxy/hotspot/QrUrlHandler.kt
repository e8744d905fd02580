/*
 * Wraps a payment step as a one-argument function. Given a URL, it asks PaymentProviderC to show
 * the QR screen for the stored order and processing entity, passes the status callback along, and
 * returns the resulting Single.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.data.model.config.ProcessingEntity
import com.free.vpn.proxy.hotspot.data.model.billing.UnifiedCreateOrderResponse
import io.reactivex.Single
import kotlin.jvm.internal.Lambda

internal class QrUrlHandler(private val processor: PaymentProviderC, private val order: Order, private val paymentEntity: ProcessingEntity, private val onStatusChanged: (event: String, status: String?, message: String?) -> Unit, private val kind: Int) : Lambda<Any?>(1), Function1<String, Any?> {
    override fun invoke(p1: String): Any? {
        return when(kind) {
            // Both branches make the same call, so kind does not change the result.
            0->return launchQrScreenForUrl(p1)
            else-> launchQrScreenForUrl(p1)
        }
    }

    fun launchQrScreenForUrl(url: String): Single<UnifiedCreateOrderResponse>{
          return  processor.launchQrScreen(
            order, paymentEntity, url, onStatusChanged)
    }
}
