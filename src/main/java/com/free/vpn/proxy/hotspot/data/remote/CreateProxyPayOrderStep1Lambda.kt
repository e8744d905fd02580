/*
 * Turns an order id into a ProxyPayStep2CreateRequest, as a reusable function object for a mapping
 * step.
 */
package com.free.vpn.proxy.hotspot.data.remote

import com.free.vpn.proxy.hotspot.data.model.billing.proxy.ProxyPayStep2CreateRequest

internal object CreateProxyPayOrderStep1Lambda : Function1<String, ProxyPayStep2CreateRequest> {
    override fun invoke(orderId: String): ProxyPayStep2CreateRequest =
        ProxyPayStep2CreateRequest(orderId)
}
