/*
 * Collects order, device, app and optional buyer details into a query-parameter map and appends it
 * to a base URL taken from the processing entity's token. The map is fixed at construction, while
 * baseUrl re-reads entity.token on every access. getBuildRequestUrl joins the two, and a promo
 * code is packed into a single encoded parameter before it enters the map.
 */
package com.free.vpn.proxy.hotspot.data.model.billing.web

import com.free.vpn.proxy.hotspot.ViewUtils2
import com.free.vpn.proxy.hotspot.DimensionUtils
import com.free.vpn.proxy.hotspot.IntentUtils
import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.data.model.config.PayMethod
import com.free.vpn.proxy.hotspot.data.model.config.ProcessingEntity

class WebProcessingRequest(
    val order: Order,
    val entity: ProcessingEntity,
    val isTestMode: Boolean,
    val clickID: String?,
    val trafficSource: String?,
    val email: String?,
    val phone: String?,
    val promoCode: String?,
    val promoCodeMultiplier: Float?,
    val deviceId: String,
    val versionName: String
) {

    // A blank token means there is no base URL
    val baseUrl: String?
        get() = entity.token.takeIf { !it.isNullOrBlank() }

    /**
     * mapOf and toMutableMap keep insertion order, so the fixed keys always lead the query in this
     * order, followed by whichever optional keys are present. A null payMethod on the order is
     * sent as Alipay.
     */
    val params: Map<String, String> = mapOf(
        "idfa" to deviceId,
        "orderRef" to order.orderRef,
        "period" to order.productId,
        "amount" to order.processingAmount.toString(),
        "app" to "SEO_CN_D",
        "appVersion" to versionName,
        "version" to versionName,
        "source" to "SEO_CN",
        "installDate" to IntentUtils.getInstallDate(),
        "payMethod" to (order.payMethod ?: PayMethod.Alipay).name,
        "platformoriginal" to "Android",
        "test" to isTestMode.toString()
    ).toMutableMap().apply {
        // Each optional field is added only when it is non-null, so an empty string is still sent.
        clickID?.let { put(KEY_CLICK_ID, clickID) }
        trafficSource?.let { put(KEY_TRAFFIC_SOURCE, trafficSource) }
        email?.let { put(KEY_EMAIL, email) }
        phone?.let { put(KEY_PHONE, phone) }
        // The code and its discount travel together as one value under the data key, not as
        // separate parameters.
        promoCode?.let { put(KEY_PROMO_DATA, promoCodeString(it)) }
    }

    private fun promoCodeString(promoCode: String): String {
        // Without a multiplier the discount defaults to 0.5, so promo code SAVE becomes
        // code=SAVE&discount=0.5 before encoding.
        val multiplier = promoCodeMultiplier ?: 0.5f
        val string = "code=$promoCode&discount=$multiplier"
        return ViewUtils2.toEncodedString(DimensionUtils.encode(0, string))
    }

    fun getBuildRequestUrl(): String {
        val sb = StringBuilder()
        sb.append(baseUrl)
        // The first entry opens the query with ? and each later one is joined with &. For example,
        // base B with two entries gives B?idfa=D&orderRef=R. Keys and values are appended as they
        // are.
        params.entries.forEachIndexed { index, mutableEntry ->
            sb.append(if (index == 0) "?" else "&")
            sb.append("${mutableEntry.key}=${mutableEntry.value}")
        }
        return sb.toString()
    }

    companion object {
        private const val KEY_CLICK_ID = "clickId"
        private const val KEY_DEVICE_ID = "idfa"
        private const val KEY_ORDER_REF = "orderRef"
        private const val KEY_PERIOD = "period"
        private const val KEY_AMOUNT = "amount"
        private const val KEY_APP = "app"
        private const val KEY_VERSION = "version"
        private const val KEY_APP_VERSION = "appVersion"
        private const val KEY_SOURCE = "source"
        private const val KEY_INSTALL_DATE = "installDate"
        private const val KEY_PAY_METHOD = "payMethod"
        private const val KEY_TEST = "test"
        private const val KEY_PLATFORM_ORIGINAL = "platformoriginal"
        private const val KEY_TRAFFIC_SOURCE = "trafficSource"
        private const val KEY_EMAIL = "email"
        private const val KEY_PHONE = "phone"
        private const val KEY_PROMO_DATA = "data"
        private const val KEY_PROMO_CODE = "code"
        private const val KEY_DISCOUNT = "discount"
    }
}
