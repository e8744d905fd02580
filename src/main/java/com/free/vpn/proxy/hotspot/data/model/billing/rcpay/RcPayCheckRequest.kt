/*
 * Builds a signed JSON body for asking about a deposit order's state. Its fields come from the
 * order and entity when the object is built, including a timestamp in seconds, so the signature
 * covers fixed values. requestBody writes the same four parameters plus a sign made from them and
 * entity.token. requestUrl uses the entity's check URL, or a default when that is null.
 */
package com.free.vpn.proxy.hotspot.data.model.billing.rcpay

import com.free.vpn.proxy.hotspot.toLogString
import com.free.vpn.proxy.hotspot.ValueUtils
import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.data.model.config.ProcessingEntity
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.concurrent.TimeUnit

class RcPayCheckRequest(
    val order: Order,
    val entity: ProcessingEntity
) {
    companion object {
        private const val DEFAULT_CHECK_URL = "https://api.rcpays.com/api/v1/third-party/deposit-queries"
        private const val K_CHANNEL_CODE = "channel_code"
        private const val K_USERNAME = "username"
        private const val K_ORDER_REF = "order_number"
        private const val K_TS = "timestamp"
        private const val K_SIGN = "sign"
    }

    @Expose
    @SerializedName(K_CHANNEL_CODE)
    val channelCode = "USDT-TRC20"

    @Expose
    @SerializedName(K_USERNAME)
    val username = entity.key

    @Expose
    @SerializedName(K_ORDER_REF)
    val orderRef = order.orderRef

    /**
     * The timestamp is taken once, at construction, in whole seconds: 1700000000123 ms becomes
     * 1700000000, and a reused request keeps that old value.
     */
    @Expose
    @SerializedName(K_TS)
    val timestamp = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())

    private val signParams: Map<String, String>
        get() = mapOf(
            K_CHANNEL_CODE to channelCode,
            K_USERNAME to username,
            K_ORDER_REF to orderRef,
            K_TS to timestamp.toString()
        )

    // Params sorted by key as "key=value" joined with '&', followed by the secret key.
    private fun createSign() = ValueUtils.trimmed(
        StringBuilder().apply {
            // Sorting by key makes the signature independent of map order, so the keys come out as
            // channel_code, order_number, timestamp, username.
            signParams.entries.sortedBy { it.key }.forEachIndexed { idx, p ->
                if (idx != 0) append("&")
                append(p.key + "=" + p.value)
            }
        }.append("&secret_key=" + entity.token).toString()
    ).lowercase()

    val logString = toLogString(true)

    fun requestBody(): JsonElement = JsonObject().also { json ->
        signParams.forEach { json.addProperty(it.key, it.value) }
        // The sign is added after the signed parameters, so it is never part of its own input.
        json.addProperty(K_SIGN, createSign())
    }

    val requestUrl: String
        get() = entity.checkOrderUrl ?: DEFAULT_CHECK_URL
}
