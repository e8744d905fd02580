/*
 * Assembles the order-creation request from an Order, the chosen PayMethod, contact details and
 * app info. Every parameter is fixed into queryParams when the object is built. requestString then
 * prefixes them with the entity's create URL or a default, and toString returns that same string.
 */
package com.free.vpn.proxy.hotspot.data.model.billing.futurra_back

import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.data.model.config.PayMethod
import com.free.vpn.proxy.hotspot.data.model.config.ProcessingEntity
import com.free.vpn.proxy.hotspot.orDefault

class FuturraBackCreateRequest(
    private val order: Order,
    private val entity: ProcessingEntity,
    private val selectedPayMethod: PayMethod,
    private val email: String?,
    private val phone: String?,
    private val deviceId: String,
    private val versionName: String,
    private val isWeb: Boolean,
) {

    companion object {

        private const val K_ORDER_REF = "orderRef"
        private const val K_PAY_METHOD = "payMethod"
        private const val K_PERIOD = "period"
        private const val K_AMOUNT = "amount"
        private const val K_APP_NAME = "appName"

        private const val K_PHONE = "phone"
        private const val K_EMAIL = "email"
        private const val K_DEVICE_ID = "idfa"

        private const val K_PLATFORM_ORIGINAL = "platformoriginal"
        private const val K_REDIRECT = "redirect"

        private const val K_VERSION_NAME = "version"

        private const val DEFAULT_REQUEST_URL = "https://billing.example/rest/order/create"
    }

    /**
     * Built once at construction, and a map keeps insertion order, so orderRef comes first in the
     * query and redirect comes last. redirect is "1" when isWeb is true and "0" otherwise.
     */
    val queryParams: Map<String, String> = mapOf(
        K_ORDER_REF to order.orderRef,
        K_PERIOD to order.productId,
        K_AMOUNT to order.processingAmount.toString(),
        K_APP_NAME to "FastOrange",
        K_PAY_METHOD to payMethod,
        K_PLATFORM_ORIGINAL to "android",
        userCreds,
        K_DEVICE_ID to deviceId,
        K_VERSION_NAME to versionName,
        K_REDIRECT to (if (isWeb) "1" else "0")
    )

    /**
     * Picks email if it is non-blank, else phone if it is non-blank, else a placeholder email
     * built from deviceId, so exactly one contact key is sent.
     */
    private val userCreds: Pair<String, String>
        get() {
            if (!email.isNullOrBlank()) {
                return K_EMAIL to email.orDefault()
            }
            if (!phone.isNullOrBlank()) {
                return K_PHONE to phone.orDefault()
            }

            // No contact given: fall back to a placeholder e-mail built from the device id
            return K_EMAIL to deviceId + "@samplemail.com"
        }

    private val payMethod: String
        get() = selectedPayMethod.value

    /**
     * A null createOrderUrl on the entity selects DEFAULT_REQUEST_URL.
     */
    val requestUrl: String
        get() = entity.createOrderUrl ?: DEFAULT_REQUEST_URL

    val requestString: String
        get() = buildString {
            append(requestUrl)
            // Joins the entries as key=value, with "?" before the first one and "&" before each
            // later one.
            queryParams.asIterable().forEachIndexed { index, entry ->
                append(if (index == 0) "?" else "&")
                append("${entry.key}=${entry.value}")
            }
        }

    /**
     * Logging or printing the object therefore shows the full URL with every parameter.
     */
    override fun toString(): String {
        return requestString
    }
}
