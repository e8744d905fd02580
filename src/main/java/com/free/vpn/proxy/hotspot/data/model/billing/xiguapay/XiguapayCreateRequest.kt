/*
 * Builds the signed order-creation request for the xiguapay gateway. The create factories turn an
 * order and its processing config into a formatted amount and a callback URL. The constructor then
 * derives the version, return URL and payment type, and builds createOrderURL once from those
 * fields plus a digest signature. Gson sees only the @Expose fields, so payMethod, qrOnly and
 * requestUrl stay out of any JSON form.
 */
package com.free.vpn.proxy.hotspot.data.model.billing.xiguapay

import android.text.TextUtils
import com.free.vpn.proxy.hotspot.ArrayUtils
import com.free.vpn.proxy.hotspot.CollectionUtils2
import com.free.vpn.proxy.hotspot.ViewUtils2
import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.data.model.config.PayMethod
import com.free.vpn.proxy.hotspot.data.model.config.ProcessingEntity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.net.URLEncoder
import java.util.Locale

data class XiguapayCreateRequest(
    @Expose @SerializedName(K_MERCHANT_ID) val mchid: Int,
    @Expose @SerializedName(K_TOKEN) val merchantKey: String,
    @Expose @SerializedName(K_MERCHANT_ORDER_REF) val orderRef: String,
    @Expose @SerializedName(K_AMOUNT) val amount: String,
    @Expose @SerializedName(K_NOTIFY_URL) val notifyUrl: String,
    private val payMethod: PayMethod,
    private val qrOnly: Boolean = false,
    private val requestUrl: String? = null,
) {
    @Expose
    @SerializedName(K_VERSION)
    private val version: String = "1.0"

    /**
     * Always equal to notifyUrl, so the gateway gets the same callback for both its notify and
     * return parameters.
     */
    @Expose
    @SerializedName(K_RETURN_URL)
    private val returnUrl: String = notifyUrl

    // Alipay uses the QR flow when only a QR code is wanted, otherwise the wap flow
    @Expose
    @SerializedName(K_PAYMENT_METHOD)
    private val paymentType: String = when (payMethod) {
        PayMethod.Alipay -> if (qrOnly) {
            "alipay"
        } else {
            "alipaywap"
        }

        // Wechat has its own type; every other method falls back to the plain QR value.
        PayMethod.Wechat -> "weixin"
        else -> "alipay"
    }

    /**
     * These are the signed fields, in a fixed order and with raw, unencoded values. Amount comes
     * before orderRef here, though the request lists them the other way round, and paytype is not
     * signed. Reordering this list changes the digest.
     */
    private val paramsToSign: List<Pair<String, Any>> = ArrayUtils.listOf(
        K_VERSION to version,
        K_MERCHANT_ID to mchid,
        K_AMOUNT to amount,
        K_MERCHANT_ORDER_REF to orderRef,
        K_NOTIFY_URL to notifyUrl,
        K_RETURN_URL to notifyUrl,
    )

    /**
     * Computed once during construction, so it must stay declared after version, returnUrl,
     * paymentType and paramsToSign. Declared earlier, getRequestParams would read those fields
     * before they are initialized.
     */
    val createOrderURL: String = (requestUrl ?: DEFAULT_CREATE_ORDER) +
            CollectionUtils2.joinToString(
                getRequestParams(),
                "&",
                "?"
            ) { (k, v) ->
                "$k=$v"
            }

    private fun createSign(): String {
        // The signature input is the key=value pairs joined by &, with the merchant key appended
        // last, for example version=1.0&customerid=10&total_fee=5.00&...&returnurl=URL&KEY. That
        // string is passed to ViewUtils2.digest.
        return ViewUtils2.digest(
            CollectionUtils2.joinToString(
                paramsToSign,
                "&"
            ) { (k, v) -> "$k=$v" } + "&$merchantKey"
        )
    }

    private fun getRequestParams(): List<Pair<String, Any>> {
        // The two URLs are percent-encoded here, while the signature was computed over the raw
        // strings.
        return ArrayUtils.listOf(
            K_VERSION to version,
            K_MERCHANT_ID to mchid,
            K_MERCHANT_ORDER_REF to orderRef,
            K_AMOUNT to amount,
            K_PAYMENT_METHOD to paymentType,
            K_NOTIFY_URL to URLEncoder.encode(notifyUrl, "UTF-8"),
            K_RETURN_URL to URLEncoder.encode(returnUrl, "UTF-8"),
            K_SIGN to createSign()
        )
    }

    companion object {
        private const val DEFAULT_CREATE_ORDER = "http://pay.mesdk.com/apisubmit"
        private const val DEFAULT_NOTIFY_URL =
            "https://purchase.vendor.example/api?action=Callback&payment=xiguapay"

        const val K_VERSION = "version"
        const val K_MERCHANT_ID = "customerid"
        const val K_TOKEN = "key"
        const val K_MERCHANT_ORDER_REF = "sdorderno"
        const val K_AMOUNT = "total_fee"
        const val K_PAYMENT_METHOD = "paytype"
        const val K_NOTIFY_URL = "notifyurl"
        const val K_RETURN_URL = "returnurl"
        const val K_SIGN = "sign"

        /**
         * Builds the callback by appending &-prefixed parameters, so callbackUrl, or the default,
         * must already carry a query string. Values are inserted without encoding. An all-digit
         * login is sent as phone, anything else as email.
         */
        private fun createCallbackUrl(
            callbackUrl: String?,
            orderRef: String,
            amount: String,
            login: String,
            orderName: String,
            payMethod: PayMethod,
            logic: String,
            installDate: String,
            appVersion: String
        ): String {
            return "${callbackUrl ?: DEFAULT_NOTIFY_URL}" +
                    "&orderRef=$orderRef" +
                    "&${if (TextUtils.isDigitsOnly(login)) "phone" else "email"}=$login" +
                    "&period=$orderName" +
                    "&payMethod=${payMethod.value}" +
                    "&amount=$amount" +
                    "&platformoriginal=Android" +
                    "&logic=$logic" +
                    "&installDate=$installDate" +
                    "&appVersion=$appVersion"
        }

        fun create(
            order: Order,
            entity: ProcessingEntity,
            payMethod: PayMethod,
            login: String,
            installDate: String,
            appVersion: String,
            qrOnly: Boolean
        ): XiguapayCreateRequest {
            // Locale.US makes the decimal separator always a dot. A missing processing amount
            // defaults to 1.0, giving "1.00". The same string goes into both the callback and the
            // request.
            val amount = String.format(
                Locale.US, "%.2f", ViewUtils2.valueOrDefault(order.amountData?.processingAmount, 1.0f)
            )
            val callbackUrl = createCallbackUrl(
                entity.callbackUrl,
                order.orderRef,
                amount,
                login,
                order.productName,
                payMethod,
                order.logic,
                installDate,
                appVersion
            )
            // Integer.parseInt throws NumberFormatException when entity.key is not a decimal
            // integer. If createOrderUrl is null, the constructor falls back to the default
            // endpoint.
            return XiguapayCreateRequest(
                Integer.parseInt(entity.key),
                entity.token,
                order.orderRef,
                amount,
                callbackUrl,
                payMethod,
                qrOnly,
                entity.createOrderUrl
            )
        }

        fun create(
            mchid: String,
            token: String,
            orderRef: String,
            amount: Float,
            payMethod: PayMethod,
            callbackUrl: String,
            qrOnly: Boolean = false
        ): XiguapayCreateRequest {
            // Always targets the default endpoint; for example, an amount of 4.5f becomes "4.50".
            return XiguapayCreateRequest(
                Integer.parseInt(mchid),
                token,
                orderRef,
                String.format(Locale.US, "%.2f", amount),
                callbackUrl,
                payMethod,
                qrOnly,
                DEFAULT_CREATE_ORDER
            )
        }
    }
}
