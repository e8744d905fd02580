/*
 * Records one step of a Google Play subscription purchase as an analytics event. The caller passes
 * one of the EVENT_ constants as the event string, with a flow id and a time value. A message,
 * subscription config, offer details and the Purchase can also be attached. createParams always
 * writes the event, the flow id and both forms of the time. It then adds each optional group only
 * when its object is non-null, so missing data leaves keys out instead of sending empty values.
 */
package com.free.vpn.proxy.hotspot.data.model.analytics

import android.text.TextUtils
import com.android.billingclient.api.Purchase
import com.free.vpn.proxy.hotspot.data.billing.GPOfferInfo
import com.free.vpn.proxy.hotspot.data.model.config.GPSubscriptionItem
import com.free.vpn.proxy.hotspot.formatDate
import com.ig.analytics.sdk.model.MEvent

/**
 * event is a plain String: the EVENT_ constants are the values callers are meant to use, but
 * nothing enforces that.
 */
class GPSubscriptionEvent(
    private val event: String,
    private val flowSSID: String,
    private val message: String? = null,
    private val time: Long,
    private val config: GPSubscriptionItem? = null,
    private val offerInfo: GPOfferInfo? = null,
    private val purchase: Purchase? = null
) : MEvent(
    "GPSubscriptionEvent",
    System.currentTimeMillis()
) {

    companion object {

        const val EVENT_ACKNOWLEDGE_FAILED = "AcknowledgeFailed"

        const val EVENT_ACKNOWLEDGE_SUCCESS = "AcknowledgeSuccess"

        const val EVENT_GOOGLE_BILLING_LAUNCH = "GoogleBillingLaunch"

        const val EVENT_GOOGLE_BILLING_RESULT_FAILED = "GoogleBillingResultFailed"

        const val EVENT_GOOGLE_BILLING_RESULT_SUCCESS = "GoogleBillingResultSuccess"

        const val EVENT_BILLING_FLOW_ERROR = "BillingFlowError"

        const val EVENT_SUBSCRIPTION_REGISTER_FAILED = "SubscriptionRegisterFailed"

        const val EVENT_SUBSCRIPTION_REGISTER_SUCCESS = "SubscriptionRegisterSuccess"

        private const val K_EVENT = "event"

        private const val K_FLOW_SSID = "flowSSID"

        private const val K_SESSION_TIME_MILLIS = "sessionTimeMillis"

        private const val K_SESSION_TIME_READABLE = "sessionTimeReadable"

        private const val K_PRODUCT_ID = "productId"

        private const val K_PRODUCT_LOCAL_PRICE = "localPrice"

        private const val K_PRODUCT_LOCAL_CURRENCY = "localCurrency"

        private const val K_OFFER_ID = "offerId"

        private const val K_OFFER_TOKEN = "offerToken"

        private const val K_EXPIRE_TIME = "expireTime"

        private const val K_IS_TRIAL = "isTrial"

        private const val K_ORDER_ID = "orderId"

        private const val K_PURCHASE_TOKEN = "purchaseToken"

        private const val K_PURCHASE_SIGNATURE = "purchaseSignature"

        private const val K_PURCHASE_DATE = "purchaseDate"

        private const val K_PURCHASE_TIME = "purchaseTime"

        private const val K_MESSAGE = "message"
    }

    override fun getProject(): Int {
        return 620
    }

    override fun getQuery(): String {
        return "metric=GPSubscriptionEvent&value=1"
    }

    /**
     * The map built by the base class is returned as a read-only Map, so callers cannot add keys
     * afterwards.
     */
    override fun createParams(): Map<String, String> {
        val params = super.createParams()

        params[K_EVENT] = event
        params[K_FLOW_SSID] = flowSSID
        params[K_SESSION_TIME_MILLIS] = time.toString()
        // The pattern has no hour field, so the readable form shows only minutes and seconds;
        // sessionTimeMillis keeps the full value.
        params[K_SESSION_TIME_READABLE] = formatDate(time, "mm:ss")

        message?.let {
            params[K_MESSAGE] = it
        }

        config?.let {
            params[K_PRODUCT_ID] = it.productId
        }

        offerInfo?.let {
            params[K_PRODUCT_LOCAL_PRICE] = it.priceAmount.toString()
            params[K_PRODUCT_LOCAL_CURRENCY] = it.currencyCode
            params[K_OFFER_ID] = it.offerId
            params[K_OFFER_TOKEN] = it.offerToken
            // isTrial is true when trialPeriodString has any non-whitespace character; an empty or
            // all-space string gives false.
            params[K_IS_TRIAL] = it.trialPeriodString.isNotBlank().toString()
            params[K_EXPIRE_TIME] = formatDate(it.expiredAt, "yyyy-MM-dd HH:mm:ss")
        }

        purchase?.let {
            params[K_PURCHASE_TOKEN] = it.purchaseToken
            // takeIf turns an empty orderId into null and orEmpty turns null into "", so the key
            // is always present.
            params[K_ORDER_ID] = it.orderId.takeIf { x -> !TextUtils.isEmpty(x) }.orEmpty()
            params[K_PURCHASE_SIGNATURE] = it.signature
            // The same purchaseTime is split into separate date and time-of-day fields.
            params[K_PURCHASE_DATE] = formatDate(it.purchaseTime, "yyyy-MM-dd")
            params[K_PURCHASE_TIME] = formatDate(it.purchaseTime, "HH:mm:ss")
        }

        return params
    }
}
