/*
 * Builds the signed order-creation request for the xxpay gateway from an order, its processing
 * settings, the login and the pay method. Every value, including the request time, is fixed at
 * construction. The same values fill both the Gson fields and signParams. params adds an MD5 sign
 * to signParams, and url is where they are sent.
 */
package com.free.vpn.proxy.hotspot.data.model.billing.xxpay

import android.text.TextUtils
import com.free.vpn.proxy.hotspot.ColorResolver
import com.free.vpn.proxy.hotspot.MapFactory
import com.free.vpn.proxy.hotspot.ViewUtils2
import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.data.model.config.PayMethod
import com.free.vpn.proxy.hotspot.data.model.config.ProcessingEntity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class XXCreateRequest(
    private val order: Order,
    private val processing: ProcessingEntity,
    private val login: String,
    private val selectedPayMethod: PayMethod,
) {

    @Expose
    @SerializedName(K_VERSION)
    private val version = "1.0"

    @Expose
    @SerializedName(K_MCH_ID)
    private val merchantId = processing.key.toInt()

    @Expose
    @SerializedName(K_PRODUCT_ID)
    private val productId = if (selectedPayMethod == PayMethod.Alipay) "8048" else "8052"

    @Expose
    @SerializedName(K_MCH_ORDER_NO)
    private val orderRef = order.orderRef

    @Expose
    @SerializedName(K_AMOUNT)
    private val amount = ColorResolver.toMinorUnits(order.processingAmount)

    @Expose
    @SerializedName(K_CURRENCY)
    private val currency = "cny"

    @Expose
    @SerializedName(K_NOTIFY_URL)
    private val notifyUrl = processing.callbackUrl ?: DEFAULT_NOTIFY_URL

    @Expose
    @SerializedName(K_SUBJECT)
    private val subject = order.productName

    @Expose
    @SerializedName(K_BODY)
    private val body = order.productId

    @Expose
    @SerializedName(K_REQ_TIME)
    private val reqTime = ViewUtils2.sanitize(
        ColorResolver.formatTimestamp(
            System.currentTimeMillis(),
            "yyyyMMddHHmmss"
        )
    )

    @Expose
    @SerializedName(K_PARAM)
    private val param = order.productName

    @Expose
    @SerializedName(K_PARAM_2)
    private val param2 =
        "${if (TextUtils.isDigitsOnly(login)) "phone:" else "email:"}$login"

    /**
     * The one list that is both hashed and sent, so any field added here is signed and transmitted
     * together.
     */
    private val signParams = listOf(
        K_VERSION to version,
        K_MCH_ID to merchantId.toString(),
        K_PRODUCT_ID to productId,
        K_MCH_ORDER_NO to orderRef,
        K_AMOUNT to amount.toString(),
        K_CURRENCY to currency,
        K_NOTIFY_URL to notifyUrl,
        K_SUBJECT to subject,
        K_BODY to body,
        K_REQ_TIME to reqTime,
        K_PARAM to param,
        K_PARAM_2 to param2
    )

    /**
     * Drops blank values, sorts by key and joins the pairs as key=value with &, then appends &key=
     * and the token before hashing, for example amount=100&body=p1&...&version=1.0&key=T. Blank
     * pairs are left out of the hash only, since params still sends them.
     */
    private fun signParam(): String {
        val key = processing.token

        val sorted = signParams
            .filter { !it.second.isBlank() }
            .sortedBy { it.first }
            .joinToString(separator = "&") {
                "${it.first}=${it.second}"
            }

        return ViewUtils2.md5(
            "${sorted}&key=${key}"
        )
    }

    val url = ViewUtils2.sanitize(processing.createOrderUrl)

    /**
     * Recomputed on each read, with the sign pair appended after signParams.
     */
    val params: Map<String, String>
        get() = MapFactory.toMap(signParams + Pair(K_SIGN, signParam()))

    companion object {
        private const val DEFAULT_NOTIFY_URL = "https://payments.example/ipn/xxpay/"

        // Keys
        private const val K_VERSION = "version"
        private const val K_MCH_ID = "mchId"
        private const val K_PRODUCT_ID = "productId"
        private const val K_MCH_ORDER_NO = "mchOrderNo"
        private const val K_AMOUNT = "amount"
        private const val K_CURRENCY = "currency"
        private const val K_NOTIFY_URL = "notifyUrl"
        private const val K_SUBJECT = "subject"
        private const val K_BODY = "body"
        private const val K_REQ_TIME = "reqTime"
        private const val K_PARAM = "param1"
        private const val K_PARAM_2 = "param2"
        private const val K_SIGN = "sign"
    }
}
