/*
 * Holds the fields and target URL for asking the YusoPay gateway whether an order has been paid.
 * create() takes the merchant id, token and optional check URL from a ProcessingEntity, and the
 * order reference from an Order. requestParams then puts these under the gateway's short form keys
 * and adds a fixed action value.
 */
package com.free.vpn.proxy.hotspot.data.model.billing.yusopay

import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.data.model.config.ProcessingEntity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class YusoPayCheckOrderRequest(
    @Expose
    @SerializedName(K_MCHID)
    val mchid: String,
    @Expose
    @SerializedName(K_TOKEN)
    val token: String,
    @Expose
    @SerializedName(K_ORDER_REF)
    val orderRef: String,
    private val checkOrderUrl: String?,
) {
    /**
     * Built once in the constructor from the same values as the annotated fields, with the act key
     * always set to "order".
     */
    val requestParams: Map<String, String> = mapOf<String, String>(
        K_MCHID to mchid,
        K_TOKEN to token,
        K_ORDER_REF to orderRef,
        K_ACTION to V_ORDER,
    )

    /**
     * Only a null check URL falls back to the built-in endpoint; any other value is used as given.
     */
    val requestUrl: String
        get() = checkOrderUrl ?: DEFAULT_REQUEST_URL

    companion object {
        private const val K_MCHID = "pid"
        private const val K_TOKEN = "key"
        private const val K_ORDER_REF = "out_trade_no"
        private const val K_ACTION = "act"

        private const val V_ORDER = "order"

        private const val DEFAULT_REQUEST_URL = "https://pay.payment-gateway.example/api.php"

        /**
         * The entity's key is passed as the merchant id, so it is sent under the "pid" parameter.
         */
        fun create(
            order: Order,
            entity: ProcessingEntity,
        ) = YusoPayCheckOrderRequest(
            entity.key,
            entity.token,
            order.orderRef,
            entity.checkOrderUrl,
        )
    }
}
