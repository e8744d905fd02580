/*
 * Builds one analytics event for a single step of a payment processing flow. It flattens the
 * processing entity, the order, the request and response payloads and some device facts into one
 * string map. The caller passes a step name from the ACT_ constants as event. stepTimestamp and
 * fromBackground are mutable, so they can be set after construction, and each createParams call
 * reads their current values. The MEvent time is taken once in the constructor, while the amounts
 * and bandwidthType are worked out again on every createParams call, including the one
 * getLogString makes.
 */
package com.free.vpn.proxy.hotspot.data.model.analytics

import com.free.vpn.proxy.hotspot.bandwidthType
import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.data.model.config.PayMethod
import com.free.vpn.proxy.hotspot.data.model.config.ProcessingEntity
import com.free.vpn.proxy.hotspot.formatStepTime
import com.free.vpn.proxy.hotspot.pickAmount
import com.free.vpn.proxy.hotspot.safeArg
import com.ig.analytics.sdk.model.MEvent

/**
 * attributionParams and testParams are copied into the output map as they are;
 * subscriptionConfigId and vipLogic go out under the logic and vipLogic keys.
 */
class ProcessingDataEvent(
    val event: String,
    val order: Order,
    val entity: ProcessingEntity,
    val request: String? = null,
    val response: String? = null,
    val message: String? = null,
    val data: String? = null,
    var stepTimestamp: Long = 0,
    var fromBackground: Boolean = false,
    val subscriptionConfigId: String,
    val hasAlipayApp: Boolean,
    val hasWechatApp: Boolean,
    val vipLogic: String,
    val attributionParams: Map<String, String>,
    val testParams: Map<String, String>
) : MEvent("ProcessingDataEvent", System.currentTimeMillis()) {

    /**
     * Formats the actual USD amount to two decimals with the default locale, so 4.5 becomes 4.50
     * (with a comma separator in some locales); pickAmount gets originalAmount as its argument,
     * and any exception yields an empty string, which getLogString then drops as blank.
     */
    val amount: String
        get() = try {
            String.format("%.2f", order.amountData?.actualUsdAmount.pickAmount(order.originalAmount))
        } catch (e: Exception) {
            ""
        }

    /**
     * Same two-decimal formatting and empty-string-on-exception rule, applied to the converted USD
     * figure; createParams writes it under both usdAmount and convertedAmount.
     */
    val convertedAmount: String
        get() = try {
            String.format("%.2f", order.amountData?.convertedUsdAmount.pickAmount(order.originalAmount))
        } catch (e: Exception) {
            ""
        }

    /**
     * Same formatting applied to the processing amount; createParams sends it under
     * originalAmount.
     */
    val processingAmount: String
        get() = try {
            String.format("%.2f", order.amountData?.processingAmount.pickAmount(order.originalAmount))
        } catch (e: Exception) {
            ""
        }

    override fun createParams(): MutableMap<String, String> {
        // Entries are added on top of the base MEvent params in a fixed order, and a later put
        // replaces an earlier one with the same key.
        return super.createParams().also { map ->
            map[K_EVENT] = event
            // Test params are added after attribution params and win on a clash; either can
            // replace event or a base key, but every fixed key written below replaces any
            // same-named entry from them.
            map.putAll(attributionParams)
            map.putAll(testParams)

            entity.let {
                // Weight and priority are sent as their decimal text, for example 3 becomes "3".
                map[K_PROCESSING_TYPE] = it.processingType.metricAlias
                map[K_PROCESSING_ID] = it.id
                map[K_WEIGHT] = it.weight.toString()
                map[K_PRIORITY] = it.priority.toString()
                map[K_MCHID] = it.key
                map[K_TOKEN_DATA] = it.token
                map[K_STORE_ID] = it.storeId
            }

            order.let {
                map[K_ORDER_SSID] = it.paySessionId
                map[K_ORDER_REF] = it.orderRef
                map[K_AMOUNT] = amount
                map[K_AMOUNT_USD] = convertedAmount
                map[K_CONVERTED_AMOUNT_USD] = convertedAmount
                map[K_ORIGINAL_AMOUNT] = processingAmount
                map[K_CURRENCY] = it.currency.safeArg()
                map[K_PRODUCT_ID] = it.productId
                map[K_FACTS_ID] = it.sbsGroupId.safeArg()
                map[K_WITH_PROMO_CODE] = it.promoCode.toString()
                // A null pay method is reported as PayMethod.Undefined; the name is lowercased
                // either way.
                map[K_PAY_METHOD] = (it.payMethod ?: PayMethod.Undefined).name.lowercase()
                map[K_IS_DISCOUNT] = it.isDiscount.toString()
                map[K_UPDATE_DAYS_COUNT] = it.daysLeft.toString()
                map[K_BASE_SUBSCRIPTION_ID] = it.baseSubscriptionId.safeArg()
            }

            // A null payload becomes the literal text null instead of going through safeArg, so it
            // is non-blank and still shows up in getLogString.
            map[K_REQUEST] = request ?: "null"
            map[K_RESPONSE] = response ?: "null"

            map[K_MESSAGE] = message.safeArg()
            map[K_DATA] = data.safeArg()
            // Both timestamp entries come from the current value of stepTimestamp, which stays 0
            // if the caller never sets it.
            map[K_STEP_TS] = stepTimestamp.toString()
            map[K_STEP_TS_READABLE] = formatStepTime(stepTimestamp)
            map[K_BACKGROUND] = fromBackground.toString()
            // Evaluated when the map is built, so it reflects the connection at send or log time,
            // not at construction.
            map[K_BANDWIDTH_TYPE] = bandwidthType()
            map[K_HAS_ALIPAY_APP] = hasAlipayApp.toString()
            map[K_HAS_WECHAT_APP] = hasWechatApp.toString()
            map[K_LOGIC] = subscriptionConfigId
            map[K_VIP_LOGIC] = vipLogic
        }
    }

    /**
     * Same project number as PushNotificationEvent, so both event types go to one project.
     */
    override fun getProject(): Int = 620

    /**
     * Fixed query that adds 1 to the ProcessingDataEvents metric for each event sent.
     */
    override fun getQuery(): String = "metric=ProcessingDataEvents&value=1"

    override fun getLogString(): String {
            return StringBuilder().apply {
                // Calls createParams again, so amounts and bandwidthType are recomputed for the
                // log and can differ from the sent map.
                val p = createParams()
                appendLine("ProcessingDataEvent: ${p[K_EVENT]} ")
                // Drops blank values and the event entry, then sorts whole "key: value" lines;
                // with event=X, weight=5 and an empty message the result is "ProcessingDataEvent:
                // X " followed by "weight: 5".
                append(p.entries.filter { it.value.isNotBlank() && it.key != K_EVENT }.map { "${it.key}: ${it.value}" }
                    .sorted().joinToString("\n"))
            }.toString()
        }

    /**
     * The ACT_ names are the public step values callers pass as event; the K_ names are the
     * private map keys that createParams writes.
     */
    companion object {
        const val ACT_WEB_ORDER_REQUEST = "WebProcessingRequest"
        const val ACT_START_WEB_VIEW_LINK_LOAD = "StartedWebViewLinkLoad"
        const val ACT_START_WEB_VIEW_LINK_LOAD_FAILED = "WebViewLinkLoadFailed"
        const val ACT_RECEIVED_QRCODE_URL_FROM_WEB_VIEW = "ReceivedQRCodeLinkFromWebView"
        const val ACT_RECEIVED_WECHAT_DEEPLINK_FROM_WEB_VIEW = "ReceivedWechatDeepLink"
        const val ACT_RECEIVED_ALIPAY_DEEPLINK_FROM_WEB_VIEW = "ReceivedAlipayDeepLink"
        const val ACT_START_WEB_VIEW_REDIRECT = "WebViewRedirect"
        const val ACT_RETURNED_FROM_BROWSER = "ReturnedFromBrowser"
        const val ACT_RETURNED_FROM_ALIPAY = "ReturnedFromAlipay"
        const val ACT_RETURNED_FRM_QR_CODE_ACTIVITY = "ReturnedFromQrCodeShowActivity"
        const val ACT_RETURNED_FROM_UNION_PAY = "ReturnedFromUnionPay"
        const val ACT_BROWSER_ULR_LAUNCH_ERROR = "BrowserLaunchError"
        const val ACT_BROWSER_ULR_INTENT_LAUNCH = "BrowserDeeplinkLaunch"
        const val ACT_QR_CODE_ACTIVITY_INTENT_LAUNCH_ERROR = "QrCodeShowActivityLaunchError"
        const val ACT_QR_CODE_ACTIVITY_LAUNCH = "QrCodeShowActivityLaunch"
        const val ACT_ALIPAY_INTENT_LAUNCH = "AlipayDeepLinkLaunch"
        const val ACT_ALIPAY_INTENT_LAUNCH_ERROR = "AlipayDeepLinkLaunchError"
        const val ACT_UNION_PAY_INTENT_LAUNCH = "UnionPayDeepLinkLaunch"
        const val ACT_UNION_PAY_INTENT_LAUNCH_ERROR = "UnionPayDeepLinkLaunchError"

        const val ACT_ORDER_STATUS_REQUEST = "OrderStatusRequest"
        const val ACT_ORDER_STATUS_RESPONSE = "OrderStatusResponse"
        const val ACT_ORDER_STATUS_RESPONSE_ERROR = "OrderStatusResponseError"

        const val ACT_ORDER_STATUS_CLICKHOUSE_REQUEST = "OrderStatusClickhouseRequest"
        const val ACT_ORDER_STATUS_CLICKHOUSE_RESPONSE = "OrderStatusClickhouseResponse"
        const val ACT_ORDER_STATUS_CLICKHOUSE_RESPONSE_ERROR = "OrderStatusClickhouseError"

        const val ACT_ORDER_STATUS_IDFA_CHECK_REQUEST = "OrderByIdfaRequest"
        const val ACT_ORDER_STATUS_IDFA_CHECK_RESPONSE = "OrderByIdfaResponse"
        const val ACT_ORDER_STATUS_IDFA_CHECK_RESPONSE_ERROR = "OrderByIdfaError"

        const val ACT_ORDER_STATUS_RESPONSE_VALIDATION_SUCCESS = "OrderStatusResponseValidationSuccess"
        const val ACT_ORDER_STATUS_RESPONSE_VALIDATION_ERROR = "OrderStatusResponseValidationError"
        const val ACT_ORDER_STATUS_RESULT = "OrderStatusResult"

        const val ACT_PARSE_CREATE_ORDER_RESPONSE_PAGE = "ParsingResponsePage"
        const val ACT_PARSE_CREATE_ORDER_RESPONSE_PAGE_SUCCESS = "ParsingResponsePageSuccess"
        const val ACT_PARSE_CREATE_ORDER_RESPONSE_PAGE_FAILED = "ParsingResponsePageFailed"

        const val ACT_CREATE_ORDER_REQUEST = "CreateOrderRequest"
        const val ACT_CREATE_ORDER_RESPONSE = "CreateOrderResponse"
        const val ACT_CREATE_ORDER_RESPONSE_ERROR = "CreateOrderResponseError"
        const val ACT_CREATE_ORDER_RESPONSE_VALIDATION = "ResponseValidated"
        const val ACT_CREATE_ORDER_RESPONSE_VALIDATION_ERROR = "ResponseValidationError"
        const val ACT_CREATE_ORDER_RESPONSE_REDIRECT_LINK = "RedirectLinkValidated"
        const val ACT_CREATE_ORDER_RESPONSE_REDIRECT_LINK_ERROR = "RedirectLinkValidationError"

        private const val K_EVENT = "event"

        private const val K_PROCESSING_TYPE = "processingType"
        private const val K_PROCESSING_ID = "processingId"
        private const val K_WEIGHT = "weight"
        private const val K_PRIORITY = "priority"
        private const val K_MCHID = "mchid"
        private const val K_TOKEN_DATA = "tokenData"
        private const val K_STORE_ID = "storeId"

        private const val K_ORDER_SSID = "orderSsid"
        private const val K_ORDER_REF = "orderRef"
        private const val K_AMOUNT_USD = "usdAmount"
        private const val K_CONVERTED_AMOUNT_USD = "convertedAmount"
        private const val K_ORIGINAL_AMOUNT = "originalAmount"
        private const val K_CURRENCY = "currency"
        private const val K_PRODUCT_ID = "productId"
        private const val K_AMOUNT = "amount"

        private const val K_REQUEST = "requestData"
        private const val K_RESPONSE = "responseData"

        private const val K_MESSAGE = "message"
        private const val K_DATA = "data"

        private const val K_STEP_TS = "stepTs"
        private const val K_STEP_TS_READABLE = "stepTsReadable"
        private const val K_BACKGROUND = "fromBackgroundService"
        private const val K_BANDWIDTH_TYPE = "bandwidthType"

        private const val K_FACTS_ID = "factsId"
        private const val K_WITH_PROMO_CODE = "withPromoCode"
        private const val K_PAY_METHOD = "payMethod"

        private const val K_HAS_ALIPAY_APP = "hasAlipayApp"
        private const val K_HAS_WECHAT_APP = "hasWechatApp"
        private const val K_LOGIC = "logic"
        private const val K_VIP_LOGIC = "vipLogic"
        private const val K_IS_DISCOUNT = "isDiscount"
        private const val K_UPDATE_DAYS_COUNT = "updateDaysCount"
        private const val K_BASE_SUBSCRIPTION_ID = "baseSubscriptionId"
    }

}
