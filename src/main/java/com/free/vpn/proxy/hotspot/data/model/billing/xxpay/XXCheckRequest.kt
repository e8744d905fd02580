/*
 * Builds the signed parameters for a payment gateway's order-status query. Fields come from the
 * order and processing config, and params appends a signature hashed from them plus the processing
 * token.
 */
package com.free.vpn.proxy.hotspot.data.model.billing.xxpay

import com.free.vpn.proxy.hotspot.ColorResolver
import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.data.model.config.ProcessingEntity
import com.free.vpn.proxy.hotspot.md5Upper
import com.free.vpn.proxy.hotspot.sanitize
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class XXCheckRequest(private val order: Order, private val processing: ProcessingEntity) {

    @Expose
    @SerializedName(K_MCHID)
    private val pid = processing.key

    @Expose
    @SerializedName(K_TIME)
    private val requestTime = ColorResolver.formatTimestamp(
        System.currentTimeMillis(), "yyyyMMddHHmmss"
    ).sanitize()

    @Expose
    @SerializedName(K_ORDER_REF)
    private val orderRef = order.orderRef

    @Expose
    @SerializedName(K_VERSION)
    private val version = "1.0"


    /**
     * Must come after the fields it reads, because Kotlin initializes properties in declaration
     * order; this order also sets the signed string's order.
     */
    private val paramsToSign = listOf(
        K_MCHID to pid,
        K_ORDER_REF to orderRef,
        K_TIME to requestTime,
        K_VERSION to version
    )

    private fun createSign(): String {
        // For example, mchId=A&mchOrderNo=B&reqTime=T&version=1.0&key=token is hashed; the token
        // is signed but never sent.
        val payload =
            paramsToSign.joinToString("&") { "${it.first}=${it.second}" } + "&key=${processing.token}"

        return payload.md5Upper()
    }

    fun getUrl(): String {
        return processing.checkOrderUrl ?: DEFAULT_CHECK_ORDER_URL
    }

    val params: Map<String, String>
        get() = paramsToSign.plus(K_SIGN to createSign()).toMap()

    companion object {
        const val K_MCHID = "mchId"
        const val K_ORDER_REF = "mchOrderNo"
        const val K_TIME = "reqTime"
        const val K_VERSION = "version"
        const val K_SIGN = "sign"
        const val DEFAULT_CHECK_ORDER_URL = "http://pay-gateway.example/apiorderquery"
    }
}
