/*
 * Builds the request that asks a payment gateway whether an order has been paid. The create
 * factory takes the merchant credentials and the check URL from a ProcessingEntity and the order
 * reference from an Order. Callers then read requestUrl and requestParams, where requestParams
 * also carries a fixed "order" action.
 */
package com.free.vpn.proxy.hotspot.data.model.billing.gateway

import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.data.model.config.ProcessingEntity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GatewayCheckOrderRequest(
    @Expose
    @SerializedName(K_MCHID)
    val mchid: String, // 商家ID
    @Expose
    @SerializedName(K_TOKEN)
    val token: String,
    @Expose
    @SerializedName(K_ORDER_REF)
    val orderRef: String, // 订单号
    private val checkOrderUrl: String?
) {
    /**
     * A null checkOrderUrl falls back to the built-in endpoint, but an empty string is kept as
     * given.
     */
    val requestUrl: String
        get() = checkOrderUrl ?: DEFAULT_REQUEST_URL

    val requestParams = mapOf(
        K_MCHID to mchid,
        K_TOKEN to token,
        K_ORDER_REF to orderRef,
        K_ACTION to V_ORDER
    )

    companion object {
        private const val DEFAULT_REQUEST_URL = "http://203.0.113.10:811/api.php"

        private const val K_MCHID = "pid"
        private const val K_ORDER_REF = "out_trade_no"
        private const val K_TOKEN = "key"
        private const val K_ACTION = "act"
        private const val V_ORDER = "order"

        fun create(order: Order, entity: ProcessingEntity) = GatewayCheckOrderRequest(
            entity.key,
            entity.token,
            order.orderRef,
            entity.checkOrderUrl
        )
    }
}
