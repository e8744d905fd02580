/*
 * Builds an order-status query for a payment service from the merchant id in entity.key, the order
 * reference and a request timestamp. A signature is computed over those three values plus
 * entity.token. getRequestUrl picks the entity's check URL or a built-in default, and getParams
 * returns the fields with the signature attached.
 */
package com.free.vpn.proxy.hotspot.data.model.billing.xiguapay

import com.free.vpn.proxy.hotspot.ViewUtils2
import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.data.model.config.ProcessingEntity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Locale

data class XiguapayCheckRequest(
    private val order: Order,
    private val entity: ProcessingEntity,
) {
    @Expose
    @SerializedName(K_PID)
    private val pid = entity.key

    /**
     * Captured once at construction as yyyyMMddHHmmss, so every createSign and getParams call on
     * this instance uses the same time.
     */
    @Expose
    @SerializedName(K_TIME)
    private val requestTime = SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(System.currentTimeMillis())

    @Expose
    @SerializedName(K_ORDER_REF)
    private val orderRef = order.orderRef

    private val paramsToSign = listOf(
        K_PID to pid,
        K_ORDER_REF to orderRef,
        K_TIME to requestTime
    )

    companion object {
        const val DEFAULT_CHECK_ORDER_URL = "http://pay.mssdk.com/apiorderquery"
        const val K_PID = "customerid"
        const val K_TIME = "reqtime"
        const val K_ORDER_REF = "sdorderno"
        const val K_SIGN = "sign"
    }


    fun getRequestUrl(): String {
        return entity.checkOrderUrl ?: DEFAULT_CHECK_ORDER_URL
    }

    /**
     * Joins the pairs in fixed order and then adds the token, for example
     * customerid=P&sdorderno=R&reqtime=T&K, and passes that string to ViewUtils2.digest.
     */
    fun createSign(): String {
        val sb = StringBuilder()
        sb.append(paramsToSign.joinToString(
            separator = "&",
            transform = {
                return@joinToString "${it.first}=${it.second}"
            }
        ))
        sb.append("&").append(entity.token)
        return ViewUtils2.digest(sb.toString())
    }

    fun getParams(): Map<String, String> {
        return mapOf(
            K_PID to pid,
            K_ORDER_REF to orderRef,
            K_TIME to requestTime,
            K_SIGN to createSign()
        )
    }

}
