/*
 * Collects one order's pay-page fields and turns them into a signed GET URL. create derives the
 * amount, pay type and notify URL from the Order and the ProcessingEntity. The constructor sorts
 * the seven fields by key, and createOrderUrl signs and encodes them. The Expose and
 * SerializedName marks give the public fields the same names the query uses.
 */
package com.free.vpn.proxy.hotspot.data.model.billing.yusopay

import com.free.vpn.proxy.hotspot.ViewUtils2
import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.data.model.config.PayMethod
import com.free.vpn.proxy.hotspot.data.model.config.ProcessingEntity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.net.URLEncoder
import java.util.Locale

/**
 * A YusoPay order, opened as a page (createOrderUrl) whose redirects lead to the QR code or the
 * pay app. It carries the same pid/key pair as YusoPayCheckOrderRequest; the key only signs.
 */
class YusoPayCreateRequest(
    @Expose @SerializedName(K_MCHID) val mchid: String,
    private val token: String,
    @Expose @SerializedName(K_ORDER_REF) val orderRef: String,
    @Expose @SerializedName(K_AMOUNT) val amount: String,
    @Expose @SerializedName(K_NAME) val name: String,
    @Expose @SerializedName(K_TYPE) val type: String,
    @Expose @SerializedName(K_NOTIFY_URL) val notifyUrl: String,
    private val requestUrl: String?,
) {
    /** Parameters in key order, signed with md5 of "k=v&...&k=v" followed by the key. */
    private val params: List<Pair<String, String>> = listOf(
        K_MCHID to mchid,
        K_TYPE to type,
        K_ORDER_REF to orderRef,
        K_NOTIFY_URL to notifyUrl,
        K_RETURN_URL to notifyUrl,
        K_NAME to name,
        K_AMOUNT to amount,
    ).sortedBy { it.first }

    /**
     * This is a getter, so the signature and the query are rebuilt from the same fields on each
     * read. The signed text is the sorted pairs joined as key=value with &, with the token
     * appended with no separator, e.g. "money=9.90&name=...&type=alipay" followed by the token.
     */
    val createOrderUrl: String
        get() {
            val sign = ViewUtils2.digest(params.joinToString("&") { (k, v) -> "$k=$v" } + token)
            // Values are URL-encoded only in the query; the signature covers them raw. sign and
            // sign_type come last and are not part of the signed text. A null requestUrl falls
            // back to DEFAULT_CREATE_URL.
            return (requestUrl ?: DEFAULT_CREATE_URL) + "?" +
                (params + listOf(K_SIGN to sign, K_SIGN_TYPE to "MD5"))
                    .joinToString("&") { (k, v) -> "$k=${URLEncoder.encode(v, "UTF-8")}" }
        }

    companion object {
        private const val K_MCHID = "pid"
        private const val K_TYPE = "type"
        private const val K_ORDER_REF = "out_trade_no"
        private const val K_NOTIFY_URL = "notify_url"
        private const val K_RETURN_URL = "return_url"
        private const val K_NAME = "name"
        private const val K_AMOUNT = "money"
        private const val K_SIGN = "sign"
        private const val K_SIGN_TYPE = "sign_type"

        private const val DEFAULT_CREATE_URL = "https://pay.payment-gateway.example/submit.php"

        /** The notify URL (entity.callbackUrl) also tells the backend who paid, from which app. */
        fun create(
            order: Order,
            entity: ProcessingEntity,
            payMethod: PayMethod,
            email: String?,
            appVersion: String,
            language: String,
        ): YusoPayCreateRequest {
            // Locale.US keeps a dot as the decimal separator, and %.2f rounds to two places, so
            // 9.9 becomes "9.90" and 4.999 becomes "5.00".
            val amount = String.format(Locale.US, "%.2f", order.processingAmount)
            // A null callbackUrl becomes empty, so the notify URL then starts with "&orderRef=". A
            // null email becomes empty, and the other values are inserted as they are.
            val notifyUrl = (entity.callbackUrl ?: "") +
                "&orderRef=${order.orderRef}&email=${email.orEmpty()}&period=${order.productName}" +
                "&payMethod=${payMethod.value}&amount=$amount&logic=${order.logic}" +
                "&appVersion=$appVersion&lang=$language"
            // Wechat maps to wxpay, and any other method maps to alipay.
            return YusoPayCreateRequest(
                entity.key,
                entity.token,
                order.orderRef,
                amount,
                order.productName,
                if (payMethod == PayMethod.Wechat) "wxpay" else "alipay",
                notifyUrl,
                entity.createOrderUrl,
            )
        }
    }
}
