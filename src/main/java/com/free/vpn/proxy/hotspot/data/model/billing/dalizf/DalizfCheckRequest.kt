/*
 * Builds the order-status query for a Dalizf payment. The URL comes from the processing entity or
 * else a built-in default. The parameters combine the entity's key and token with the order
 * reference. toString renders the URL and parameters as one JSON object for logging.
 */
package com.free.vpn.proxy.hotspot.data.model.billing.dalizf

import androidx.annotation.Keep
import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.data.model.config.ProcessingEntity
import com.google.gson.Gson
import com.google.gson.JsonObject

@Keep
data class DalizfCheckRequest(
    val order: Order,
    val entity: ProcessingEntity
) {
    companion object {
        private const val DEFAULT_CHECK_URl = "https://dalizf.com/api.php"
        private const val PARAM_ACTION = "order"

        private const val K_REQUEST_URL = "request_url"
        private const val K_ACTION = "act"
        private const val K_MCHID = "pid"
        private const val K_TOKEN = "key"
        private const val K_ORDER_REF = "out_trade_no"
    }

    val requestUrl: String
        get() = entity.checkOrderUrl ?: DEFAULT_CHECK_URl

    /**
     * Values may be null when the entity or order lacks them; such entries stay in the map rather
     * than being dropped.
     */
    val requestParams: Map<String, String?>
        get() = mapOf(
            K_ACTION to PARAM_ACTION,
            K_MCHID to entity.key,
            K_TOKEN to entity.token,
            K_ORDER_REF to order.orderRef,
        )

    /**
     * Any exception while serializing yields an empty string, so toString does not throw on such
     * failures.
     */
    override fun toString() = try {
        Gson().toJson(JsonObject().apply {
            addProperty(K_REQUEST_URL, requestUrl)
            // request_url is added first, then the params in mapOf insertion order; null values
            // become JSON nulls, which Gson's default settings omit from the output.
            for ((k, v) in requestParams) {
                addProperty(k, v)
            }
        })
    } catch (e: Exception) {
        ""
    }
}
