/*
 * Builds the signed form parameters for creating a payment order. Constructor data is copied into
 * annotated fields at construction, the trace fields are packed into one encoded param string, and
 * a subset of fields forms signParams. getRequestParams adds an MD5 signature over that subset
 * plus the entity token, and getRequestUrl picks the endpoint.
 */
package com.free.vpn.proxy.hotspot.data.model.billing.dalizf

import android.util.Base64
import androidx.annotation.Keep
import com.free.vpn.proxy.hotspot.AppLogger
import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.data.model.config.PayMethod
import com.free.vpn.proxy.hotspot.data.model.config.ProcessingEntity
import com.free.vpn.proxy.hotspot.encodeWithFlags
import com.free.vpn.proxy.hotspot.md5Hex
import com.free.vpn.proxy.hotspot.pickAmount
import com.free.vpn.proxy.hotspot.toSafeString
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class DalizfCreateRequest(
    val order: Order,
    val entity: ProcessingEntity,
    val payMethod: PayMethod,
    val installDate: String,
    val appVersion: String,
    val email: String?,
    val phone: String?,
) {
    @Expose
    @SerializedName(K_MCHID)
    val mchid: String = entity.key

    @Expose
    @SerializedName(K_TYPE)
    val type: String = if (payMethod == PayMethod.Alipay) "alipay" else "wxpay"

    @Expose
    @SerializedName(K_ORDER_REF)
    val orderRef: String = order.orderRef

    @Expose
    @SerializedName(K_NOTIFY_URL)
    val notifyUrl: String = entity.callbackUrl.toSafeString()

    @Expose
    @SerializedName(K_RETURN_URL)
    val returnUrl: String = entity.callbackUrl.toSafeString()

    @Expose
    @SerializedName(K_PROD_NAME)
    val productName: String =
        "${order.productName}_${order.orderRef}"

    @Expose
    @SerializedName(K_AMOUNT)
    val amount: Float =
        pickAmount(order.amountData?.processingAmount, order.originalAmount)

    /**
     * Only Gson serializes this field; it is absent from signParams, so it is neither signed nor
     * returned by getRequestParams.
     */
    @Expose
    @SerializedName(K_PROD_DATA)
    val siteName: String = order.productName

    @Expose
    @SerializedName(K_SIGN_TYPE)
    val signType: String = "MD5"

    @Expose
    @SerializedName(K_CLIENT_IP)
    val ip: String = "127.0.0.1"

    @Expose
    @SerializedName(K_PARAM)
    val param: String = createBody()

    /**
     * This must stay below every field it reads, because properties initialize in declaration
     * order and moving it up would capture unset values. amount becomes Kotlin's Float text, so
     * 10f is signed as "10.0".
     */
    private val signParams = mapOf(
        K_MCHID to mchid,
        K_TYPE to type,
        K_ORDER_REF to orderRef,
        K_NOTIFY_URL to notifyUrl,
        K_RETURN_URL to returnUrl,
        K_PROD_NAME to productName,
        K_AMOUNT to amount.toString(),
        K_PARAM to param,
        K_CLIENT_IP to ip,
        K_SIGN_TYPE to signType
    )

    /**
     * Writes numbered tag:value: pairs, and tags 0 and 1 appear only for a non-null email or
     * phone. With email "a@b" and no phone, the text starts "0:a@b:2:". Tag 8 has no trailing
     * colon. The result goes to encodeWithFlags with Base64.NO_WRAP.
     */
    private fun createBody(): String {
        val sb = StringBuilder()

        email?.let { traceEmail ->
            sb.append("0:").append(traceEmail).append(":")
        }

        phone?.let { tracePhone ->
            sb.append("1:").append(tracePhone).append(":")
        }

        sb.append("2:").append(order.productName).append(":")
            .append("3:${payMethod.value}:")
            .append("4:Android:")
            .append("6:").append(order.logic).append(":")
            .append("7:").append(installDate).append(":")
            .append("8:$appVersion")

        return encodeWithFlags(Base64.NO_WRAP, sb.toString()).toSafeString()
    }

    /**
     * Returns signParams plus sign as a map ordered by key; sign_type is sent here even though the
     * signature leaves it out.
     */
    fun getRequestParams(): Map<String, String> {
        val res = signParams.toMutableMap()
        res[K_SIGN] = generateSign()

        return res.toSortedMap()
    }

    fun getRequestUrl(): String {
        return entity.createOrderUrl ?: DEFAULT_CREATE_ORDER_URL
    }

    /**
     * Joins the non-blank signParams except sign_type as key=value& in key order, drops the final
     * &, appends entity.token directly and takes the lowercase MD5 hex. Any exception is logged
     * and yields an empty sign.
     */
    private fun generateSign(): String {
        return try {
            val signStrBuilder = StringBuilder()
            signParams.filterValues { value -> !value.isBlank() }
                .filterKeys { key -> key != K_SIGN_TYPE }
                .entries
                .sortedBy { it.key }
                .forEach { pair ->
                    val key = pair.key
                    val value = pair.value
                    signStrBuilder.append("$key=$value&")
                }
            // If every value was filtered out, lastIndexOf returns -1 and this call throws, which
            // the catch turns into an empty sign.
            signStrBuilder.deleteCharAt(signStrBuilder.lastIndexOf("&"))

            val mchKey = entity.token
            signStrBuilder.append(mchKey)
            val preMd5Str = signStrBuilder.toString()
            val md5 = preMd5Str.md5Hex().lowercase()

            md5.toSafeString()

        } catch (e: Exception) {
            AppLogger.logError(e)
            ""
        }
    }

    companion object {
        private const val K_MCHID = "pid"
        private const val K_TYPE = "type"
        private const val K_ORDER_REF = "out_trade_no"
        private const val K_NOTIFY_URL = "notify_url"
        private const val K_RETURN_URL = "return_url"
        private const val K_PROD_NAME = "name"
        private const val K_PROD_DATA = "sitename"
        private const val K_PARAM = "param"
        private const val K_CLIENT_IP = "clientip"
        private const val K_AMOUNT = "money"
        private const val K_SIGN_TYPE = "sign_type"
        private const val K_SIGN = "sign"

        private const val DEFAULT_CREATE_ORDER_URL = "https://dalizf.com/mapi.php"
    }


}
