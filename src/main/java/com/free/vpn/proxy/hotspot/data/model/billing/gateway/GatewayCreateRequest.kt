package com.free.vpn.proxy.hotspot.data.model.billing.gateway

import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.data.model.config.PayMethod
import com.free.vpn.proxy.hotspot.data.model.config.ProcessingEntity
import com.free.vpn.proxy.hotspot.md5Hex
import com.free.vpn.proxy.hotspot.pickAmount
import com.free.vpn.proxy.hotspot.toSafeString
import java.net.URLEncoder

/**
 * Create-order request of a gateway processing, signed with the entity's token the same way as
 * its check request is keyed. Sent to the API when the entity allows it, otherwise opened as the
 * pay page URL (createOrderUrl) with the same parameters.
 */
class GatewayCreateRequest(
    private val order: Order,
    private val entity: ProcessingEntity,
    payMethod: PayMethod,
    email: String?,
    deviceId: String,
) {
    private val signParams = mapOf(
        K_MCHID to entity.key,
        K_TYPE to if (payMethod == PayMethod.Alipay) "alipay" else "wxpay",
        K_ORDER_REF to order.orderRef,
        K_NOTIFY_URL to entity.callbackUrl.toSafeString(),
        K_RETURN_URL to entity.callbackUrl.toSafeString(),
        K_PROD_NAME to "${order.productName}_${order.orderRef}",
        K_AMOUNT to pickAmount(order.amountData?.processingAmount, order.originalAmount).toString(),
        // The buyer's contact and device travel in the gateway's pass-through field.
        K_PARAM to listOfNotNull(email?.takeIf { it.isNotBlank() }, deviceId).joinToString(":"),
    )

    val requestUrl: String
        get() = entity.createOrderUrl ?: DEFAULT_REQUEST_URL

    /** The signed parameters, sorted by name. */
    val requestParams: Map<String, String> =
        (signParams + mapOf(K_SIGN to sign(), K_SIGN_TYPE to "MD5")).toSortedMap()

    /** The pay page: the entity's submit URL with the signed parameters as its query. */
    val createOrderUrl: String
        get() = (entity.createOrderUrl?.replace(API_PAGE, SUBMIT_PAGE) ?: DEFAULT_SUBMIT_URL) + "?" +
            requestParams.entries.joinToString("&") { (key, value) ->
                key + "=" + URLEncoder.encode(value, "UTF-8")
            }

    // Non-blank values sorted by name as key=value pairs joined by &, then the token; MD5 in hex.
    private fun sign(): String = signParams
        .filterValues { it.isNotBlank() }
        .toSortedMap()
        .entries
        .joinToString("&") { (key, value) -> "$key=$value" }
        .plus(entity.token)
        .md5Hex()
        .lowercase()

    companion object {
        private const val K_MCHID = "pid"
        private const val K_TYPE = "type"
        private const val K_ORDER_REF = "out_trade_no"
        private const val K_NOTIFY_URL = "notify_url"
        private const val K_RETURN_URL = "return_url"
        private const val K_PROD_NAME = "name"
        private const val K_AMOUNT = "money"
        private const val K_PARAM = "param"
        private const val K_SIGN = "sign"
        private const val K_SIGN_TYPE = "sign_type"

        private const val API_PAGE = "mapi.php"
        private const val SUBMIT_PAGE = "submit.php"
        private const val DEFAULT_REQUEST_URL = "http://203.0.113.10:811/$API_PAGE"
        private const val DEFAULT_SUBMIT_URL = "http://203.0.113.10:811/$SUBMIT_PAGE"

        fun create(
            order: Order,
            entity: ProcessingEntity,
            payMethod: PayMethod,
            email: String?,
            deviceId: String,
        ) = GatewayCreateRequest(order, entity, payMethod, email, deviceId)
    }
}
