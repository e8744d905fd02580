/*
 * Builds the URL and query string for an order check request. The URL comes from the
 * ProcessingEntity or a default, and the query holds the order reference plus one contact pair.
 * The query map is filled once at construction, while requestString rebuilds the text on every
 * read.
 */
package com.free.vpn.proxy.hotspot.data.model.billing.futurra_back

import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.data.model.config.ProcessingEntity
import com.free.vpn.proxy.hotspot.orDefault

class FuturraBackCheckRequest(
    val order: Order,
    val entity: ProcessingEntity,
    val deviceId: String,
    val email: String?,
    val phone: String?
) {

    companion object {

        private const val K_ORDER_REF = "orderRef"

        private const val K_PHONE = "phone"
        private const val K_EMAIL = "email"

        private const val DEFAULT_REQUEST_URL = "https://billing.example/rest/order/checkSubs"
    }

    /**
     * Map entries keep their insertion order, so orderRef always leads the query and the contact
     * pair follows it.
     */
    val requestQueryParams: Map<String, String> = mapOf(
        K_ORDER_REF to order.orderRef,
        userCreds,
    )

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

    val requestUrl: String
        get() = entity.checkOrderUrl ?: DEFAULT_REQUEST_URL

    val requestString: String
        get() = buildString {
            append(requestUrl)
            // The first entry gets "?" and each later one gets "&", so a two-entry map yields
            // url?orderRef=R1&email=x.
            requestQueryParams.asIterable().forEachIndexed { index, entry ->
                append(if (index == 0) "?" else "&")
                val (key, value) = entry
                append("$key=$value")
            }
        }
}
