/*
 * Builds the signed form that asks a payment gateway to create an order, using an Order and a
 * ProcessingEntity. Each exposed field is computed once at construction, mostly from the entity
 * and order with fixed fallbacks. signParams then copies those values. getRequestParams adds an
 * MD5 sign over them plus entity.token and returns everything sorted by key. getRequestUrl gives
 * the entity's endpoint or a default.
 */
package com.free.vpn.proxy.hotspot.data.model.billing.proxy

import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.data.model.config.PayMethod
import com.free.vpn.proxy.hotspot.data.model.config.ProcessingEntity
import com.free.vpn.proxy.hotspot.logError
import com.free.vpn.proxy.hotspot.md5
import com.free.vpn.proxy.hotspot.normalized
import com.free.vpn.proxy.hotspot.orDefault
import com.free.vpn.proxy.hotspot.sliceFrom
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Locale
import java.util.TreeMap

class ProxyPayCreateRequest(
    val order: Order,
    val entity: ProcessingEntity,
    val email: String?,
    val phone: String?,
) {
    @Expose
    @SerializedName(K_MCHID)
    val mchid: String = entity.key

    @Expose
    @SerializedName(K_TYPE)
    val type: String =
        if (entity.payMethod == PayMethod.Alipay) P_METHOD_ALIPAY else P_METHOD_WECHAT

    @Expose
    @SerializedName(K_ORDER_REF)
    val orderRef: String = order.orderRef

    @Expose
    @SerializedName(K_NOTIFY_URL)
    val notifyUrl: String = entity.callbackUrl ?: DEFAULT_CALLBACK_URL

    /**
     * This uses the same source as notifyUrl, so the gateway gets one address for both the server
     * notice and the browser return.
     */
    @Expose
    @SerializedName(K_RETURN_URL)
    val returnUrl: String = entity.callbackUrl ?: DEFAULT_CALLBACK_URL

    @Expose
    @SerializedName(K_NAME)
    val prodName: String = "${order.productName}_${order.orderRef}"

    @Expose
    @SerializedName(K_AMOUNT)
    val amount: Float = order.processingAmount.takeIf { it >= MIN_AMOUNT }.orDefault(MIN_AMOUNT)

    @Expose
    @SerializedName(K_IP)
    val userIPAddress: String = DEFAULT_IP

    @Expose
    @SerializedName(K_DEVICE)
    val device: String = "mobile"

    @Expose
    @SerializedName(K_PARAM)
    val callbackParams: String = createCallbackParams()

    @Expose
    @SerializedName("sign_type")
    val signType: String = DEFAULT_SIGN_TYPE

    /**
     * Property initializers run top to bottom, so this map must stay below every field it reads.
     * Here amount 5f becomes the text "5.0" through Float.toString.
     */
    private val signParams: Map<String, String> = mapOf(
        K_MCHID to mchid,
        K_TYPE to type,
        K_ORDER_REF to orderRef,
        K_NOTIFY_URL to notifyUrl,
        K_RETURN_URL to returnUrl,
        K_NAME to prodName,
        K_AMOUNT to amount.toString(),
        K_IP to DEFAULT_IP,
        K_DEVICE to device,
        K_PARAM to callbackParams,
        "sign_type" to DEFAULT_SIGN_TYPE
    )

    /**
     * A non-blank email wins, and phone is used only when email is null or blank. The product id,
     * pay method, platform and logic follow, so email a@b with productId 30 starts
     * "email:a@b:period:30:".
     */
    private fun createCallbackParams(): String {
        val sb = StringBuilder()
        val email = email?.takeIf { it.isNotBlank() }
        if (email != null) {
            sb.append("email").append(":").append(email)
                .append(":")
        } else if (phone != null) {
            sb.append("phone").append(":").append(phone)
                .append(":")
        }
        sb.append("period").append(":").append(order.productId)
            .append(":")
            .append("payMethod").append(":").append("wechat")
            .append(":")
            .append("platform").append("original")
            .append(":")
            .append("Android")
            .append(":")
            .append("logic").append(":").append(order.logic)
        val params = sb.toString()
        return sliceFrom(0, params).normalized
    }

    /**
     * The sign is computed afresh on each call, and the TreeMap returns the parameters in key
     * order.
     */
    fun getRequestParams(): Map<String, String> {
        val requestParams = signParams.toMutableMap().apply {
            put("sign", generateSign())
        }
        return TreeMap(requestParams)
    }

    fun getRequestUrl(): String {
        return entity.createOrderUrl ?: DEFAULT_REQUEST_URL
    }

    /**
     * The signed text takes every non-blank value except sign_type, sorted by key (clientip,
     * device, money, name, notify_url, out_trade_no, param, pid, return_url, type) and joined as
     * key=value with "&". The trailing "&" is dropped before entity.token is appended, then the
     * text is MD5-hashed and lowercased.
     */
    private fun generateSign(): String {
        // 第一步：把字典key由小到大排序
        return try {
            val sb = StringBuilder()
            // 第二步：把所有非空参数值的参数按照“参数=参数值”的模式用“&”字符拼接成字符串，空值（null或空字符串）不参与签名
            val asciiSorted = signParams
                .filter { it.value.isNotBlank() }
                .filter { it.key != K_SIGN_TYPE }
                .entries
                .sortedBy { it.key }
                .map { "${it.key}=${it.value}&" }
            for (line in asciiSorted) {
                sb.append(line)
            }
            // 第四步：减最后一个“&”
            sb.deleteCharAt(sb.lastIndexOf("&"))
            // 第五步：拼接API密钥appSecret
            sb.append(entity.token)

            // 第六步：通过MD5加密（32位小写）获得sign签名
            md5(sb.toString()).lowercase(Locale.ROOT).normalized
        } catch (e: Exception) {
            // A failure is logged and leaves the "sign" parameter empty, so getRequestParams still
            // returns the other fields.
            logError(e)
            ""
        }
    }

    companion object {
        private const val DEFAULT_CALLBACK_URL = "https://purchase.vendor.example/ipn/proxy/"

        private const val K_MCHID = "pid"
        private const val K_TYPE = "type"
        private const val K_ORDER_REF = "out_trade_no"
        private const val K_NOTIFY_URL = "notify_url"
        private const val K_RETURN_URL = "return_url"
        private const val K_NAME = "name"
        private const val K_AMOUNT = "money"
        private const val K_IP = "clientip"
        private const val K_DEVICE = "device"
        private const val K_PARAM = "param"
        private const val K_SIGN_TYPE = "sign_type"
        private const val K_SIGN = "sign"

        private const val DEFAULT_IP = "127.0.0.1"
        private const val DEFAULT_SIGN_TYPE = "MD5"
        private const val DEFAULT_REQUEST_URL = "https://hypay.in/mapi.php"
        private const val MIN_AMOUNT = 5f

        private const val P_METHOD_ALIPAY = "alipay"
        private const val P_METHOD_WECHAT = "wxpay"
    }
}
