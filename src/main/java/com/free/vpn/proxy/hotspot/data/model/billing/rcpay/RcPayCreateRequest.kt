/*
 * Builds the body and endpoint for an RcPay deposit-creation call from an order and its processing
 * entity. Property initialisers run top to bottom, so amount, orderRef and note exist before the
 * callback URL is built, and that URL exists before the signature over all of them is computed.
 * requestBody puts the same parameters and a freshly computed signature into JSON.
 */
package com.free.vpn.proxy.hotspot.data.model.billing.rcpay

import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.data.model.config.ProcessingEntity
import com.free.vpn.proxy.hotspot.roundToDecimals
import com.free.vpn.proxy.hotspot.toLogString
import com.free.vpn.proxy.hotspot.trimmed
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RcPayCreateRequest(
    val order: Order,
    val entity: ProcessingEntity,
    val email: String?,
    val phone: String?,
) {
    @Expose
    @SerializedName(value = K_CHANNEL_CODE)
    val channelCode: String = "USDT-TRC20"

    @Expose
    @SerializedName(value = "username")
    val username = entity.key

    @Expose
    @SerializedName(value = K_AMOUNT)
    val amount = roundToDecimals(order.processingAmount, 2)

    @Expose
    @SerializedName(value = K_ORDER_REF)
    val orderRef = order.orderRef

    @Expose
    @SerializedName(value = K_CURRENCY)
    val currency = order.currency ?: "USDT"

    @Expose
    @SerializedName(value = K_NOTE)
    val note = order.productId

    @Expose
    @SerializedName(value = K_NOTIFY_URL)
    val notifyUrl = createCallbackUrl()

    @Expose
    @SerializedName(value = K_SIGN)
    val sign = createSign()

    val logString = toLogString(true)

    private fun createCallbackUrl(): String {
        val callbackUrl = entity.callbackUrl ?: DEFAULT_CALLBACK_URL
        val url = StringBuilder()
        url.append(callbackUrl)
        url.append("?action=Callback&payment=rcpay&orderRef=$orderRef&payMethod=usdt&amount=$amount")
        url.append("&period=").append(note).append("&platformoriginal=Android")
        url.append("&logic=" + order.logic)
        // Only one contact is appended. Email wins when both are set, and neither is added when
        // both are null.
        when {
            email != null -> url.append("&email=$email")
            phone != null -> url.append("&phone=$phone")
        }
        return url.toString()
    }

    fun getRequestUrl(): String {
        return entity.createOrderUrl ?: DEFAULT_CREATE_URL
    }

    // Parameters sorted by key and joined as a query string, followed by the secret key.
    private fun createSign(): String {
        val query = StringBuilder()
        // The keys are sorted so that the order does not depend on HashMap iteration, for example
        // amount=9.99&channel_code=USDT-TRC20&currency=USDT&note=…&notify_url=…&order_number=…&username=…
        signParams.entries.sortedBy { it.key }.forEachIndexed { index, entry ->
            if (index != 0) {
                query.append("&")
            }
            query.append("${entry.key}=${entry.value}")
        }
        query.append("&secret_key=" + entity.token)
        // The whole string, including the secret key and the callback URL, is lowercased.
        return query.toString().trimmed().lowercase()
    }

    /**
     * This getter has no backing field, so each access builds a new map from the current values.
     * The body therefore carries exactly the signed keys.
     */
    private val signParams: Map<String, String>
        get() = hashMapOf(
            K_CHANNEL_CODE to channelCode,
            K_USERNAME to username,
            K_AMOUNT to amount.toString(),
            K_ORDER_REF to orderRef,
            K_CURRENCY to currency,
            K_NOTE to note,
            K_NOTIFY_URL to notifyUrl,
        )

    fun requestBody(): JsonElement {
        val json = JsonObject()
        signParams.forEach {
            json.addProperty(it.key, it.value)
        }
        // Recomputing gives the same string as sign, since all of its inputs are vals.
        json.addProperty(K_SIGN, createSign())
        return json
    }

    companion object {
        private const val DEFAULT_CALLBACK_URL =
            "https://purchase.payments.example/ipn/rcpay"

        private const val DEFAULT_CREATE_URL = "https://api.rcpays.com/api/v1/third-party/deposits/json"

        private const val K_CHANNEL_CODE = "channel_code"
        private const val K_USERNAME = "username"
        private const val K_AMOUNT = "amount"
        private const val K_ORDER_REF = "order_number"
        private const val K_CURRENCY = "currency"
        private const val K_NOTE = "note"
        private const val K_NOTIFY_URL = "notify_url"
        private const val K_SIGN = "sign"
    }
}
