/*
 * Bundles an Order and a ProcessingEntity into the URL and query parameters that ask a payment
 * proxy for an order's status. It sends the same parameter names as GatewayCheckOrderRequest but
 * uses its own default endpoint.
 */
package com.free.vpn.proxy.hotspot.data.model.billing.proxy

import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.data.model.config.ProcessingEntity
import com.google.gson.annotations.Expose

class ProxyPayCheckRequest(
    val order: Order,
    val entity: ProcessingEntity
) {
    @Expose
    val requestUrl = entity.checkOrderUrl ?: DEFAULT_REQUEST_URL

    @Expose
    val queryParams = mapOf(
        K_ACT to P_ORDER,
        K_MCHID to entity.key,
        K_KEY to entity.token,
        K_ORDER_REF to order.orderRef
    )

    companion object {

        private const val DEFAULT_REQUEST_URL = "https://hypay.in/api.php"

        private const val K_MCHID = "pid"
        private const val K_KEY = "key"
        private const val K_ORDER_REF = "out_trade_no"
        private const val K_ACT = "act"
        private const val P_ORDER = "order"
    }
}
