/*
 * Builds the form body for creating a BytePay order from an order, its processing settings and the
 * chosen pay method. Constructor values flow into the serialized properties in declaration order.
 * Those properties are then gathered into paramsToSign. getRequestParams returns them together
 * with a signature computed over them plus the processing token. getRequestUrl gives the endpoint,
 * taken from the processing settings when one is set.
 */
package com.free.vpn.proxy.hotspot.data.model.billing.bytepay

import com.free.vpn.proxy.hotspot.arrayToList
import com.free.vpn.proxy.hotspot.computeRatio
import com.free.vpn.proxy.hotspot.concatThree
import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.data.model.config.PayMethod
import com.free.vpn.proxy.hotspot.data.model.config.ProcessingEntity
import com.free.vpn.proxy.hotspot.joinParams
import com.free.vpn.proxy.hotspot.pairsToMap
import com.free.vpn.proxy.hotspot.prepend
import com.free.vpn.proxy.hotspot.signHash
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import java.util.Locale

data class BytePayCreateRequest(
    val order: Order,
    val processing: ProcessingEntity,
    val selectedPayMethod: PayMethod,
    val email: String?,
    val phone: String?,
    val installDate: String,
    val appVersion: String
) {

    companion object {

        /**
         * These keys are sent to the order service; K_SIGN is the only one not covered by the
         * signature itself.
         */
        private const val K_MCHID = "mchno"
        private const val K_METHOD = "chno"
        private const val K_ORDER_MEMBER_ID = "ouid"
        private const val K_CALL_TYPE = "calltype"
        private const val K_ORDER_REF = "obid"

        private const val K_NOTIFY_URL = "notice_url"
        private const val K_PRODUCT_NAME = "name"
        private const val K_AMOUNT = "amount"

        private const val K_SIGN = "sign"

        private const val DEFAULT_NOTIFY_URL = "https://purchase.vendor.example/api?action=Callback&payment=bytepay"
        private const val DEFAULT_CREATE_ORDER = "https://orders.gateway.example/api/order"
    }

    @Expose
    @SerializedName(K_MCHID)
    val mchid: String = processing.key

    @Expose
    @SerializedName(K_ORDER_REF)
    val orderRef: String = order.orderRef

    // Rounded to two decimals; falls back to the raw value on failure
    @Expose
    @SerializedName(K_AMOUNT)
    val amount: String = computeRatio(
        order.processingAmount,
        order.originalAmount
    ).run outer@{
        // For example, a ratio of 12.345 becomes 12.35 here; if the conversion throws, the
        // unrounded value is kept for the formatting below.
        try {
            toBigDecimal().setScale(2, BigDecimal.ROUND_HALF_UP).toFloat()
        } catch (e1: Exception) {
            e1.printStackTrace()
            this
        }.run {
            try {
                String.format("%.2f", this)
            } catch (e: Exception) {
                e.printStackTrace()
                // Falls back to formatting the receiver of the outer run, which is the untouched
                // computeRatio result.
                String.format("%.2f", this@outer)
            }
        }
    }

    /**
     * Initializers run top to bottom, so createCallbackUrl can read orderRef and amount only
     * because they are declared above this line.
     */
    @Expose
    @SerializedName(K_NOTIFY_URL)
    val notifyUrl: String = createCallbackUrl(email, phone, order.productName, order.payMethod ?: PayMethod.Undefined, installDate, appVersion)

    @Expose
    @SerializedName(K_PRODUCT_NAME)
    val productName: String =
        concatThree(order.productName, "_", order.orderRef)

    /**
     * PayMethod.Alipay gets one channel code, and every other method, Undefined included, gets the
     * other.
     */
    @Expose
    @SerializedName(K_METHOD)
    val type: String = if (selectedPayMethod == PayMethod.Alipay) {
        "618"
    } else {
        "619"
    }

    @Expose
    @SerializedName(K_ORDER_MEMBER_ID)
    val memberId: String = "0"

    @Expose
    @SerializedName(K_CALL_TYPE)
    val calltype: String = "2"

    /**
     * This must stay below every property it reads, or those properties would still be null when
     * the list is built.
     */
    private val paramsToSign: List<Pair<String, String>> = arrayToList(
        arrayOf(
            Pair(K_MCHID, mchid),
            Pair(K_METHOD, type),
            Pair(K_ORDER_REF, orderRef),
            Pair(K_NOTIFY_URL, notifyUrl),
            Pair(K_PRODUCT_NAME, productName),
            Pair(K_AMOUNT, amount),
            Pair(K_ORDER_MEMBER_ID, memberId),
            Pair(K_CALL_TYPE, calltype)
        )
    )

    /**
     * Each query piece is appended with a leading &, so the base URL must already carry a query
     * string. Email and phone are left out when null, and these parameters shadow the constructor
     * values of the same names.
     */
    private fun createCallbackUrl(email: String?, phone: String?, orderName: String, payMethod: PayMethod, installDate: String, appVersion: String): String {
        return StringBuilder().apply {
            append(processing.callbackUrl ?: DEFAULT_NOTIFY_URL)
            append("&orderRef=${orderRef}")
            if (email != null) {
                append("&email=${email}")
            }
            if (phone != null) {
                append("&phone=${phone}")
            }
            append("&period=${orderName}")
            append("&payMethod=${payMethod.value}")
            append("&amount=${amount}")
            append("&platformoriginal=Android")
            append("&installDate=${installDate}")
            append("&appVersion=${appVersion}")
        }.toString()
    }

    fun getRequestUrl(): String {
        return processing.createOrderUrl ?: DEFAULT_CREATE_ORDER
    }

    private val signParam: Pair<String, String>
        get() {
            // The getter reruns on each access; the token goes after the joined parameters and is
            // never sent as a field of its own.
            val string = joinParams(paramsToSign) + "&key=${processing.token}"
            val sign = signHash(string).lowercase(Locale.ROOT)
            return Pair(K_SIGN, sign)
        }

    /**
     * Only this map carries the sign pair; serializing the object with Gson yields the exposed
     * fields without it.
     */
    fun getRequestParams(): Map<String, String> = (paramsToSign prepend signParam).pairsToMap()
}
