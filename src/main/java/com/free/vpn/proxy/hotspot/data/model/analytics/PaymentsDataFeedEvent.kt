/*
 * Builds the payment postback event for an order from the Order plus attribution fields, the
 * account login and identifiers. createParams maps these onto the fixed parameter names of the
 * payments datafeed, and several values, such as the platform and app labels, are constants rather
 * than inputs. Three helper getters turn the order's amounts into two-decimal strings, and
 * getLogString prints the same map.
 */
package com.free.vpn.proxy.hotspot.data.model.analytics

import android.text.TextUtils
import com.free.vpn.proxy.hotspot.IntentUtils
import com.free.vpn.proxy.hotspot.StringUtils2
import com.free.vpn.proxy.hotspot.ViewUtils2
import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.data.model.config.PayMethod
import com.ig.analytics.sdk.model.MEvent

class PaymentsDataFeedEvent(
    val order: Order,
    val trafficSource: String?,
    val utmTerm: String?,
    val source: String?,
    val gclid: String?,
    val zoneId: String?,
    val campaignName: String?,
    val clickId: String?,
    val platform: String?,
    val accountLogin: String?,
    val transactionId: String?,
    val alipayTransactionId: String?,
    val merchantId: String,
    var processingId: String,
    val subscriptionConfigGroupId: String?,
    val deviceId: String,
    val versionName: String
) : MEvent("OrderPostbackEvent", System.currentTimeMillis()) {

    override fun createParams(): MutableMap<String, String?> {
        return super.createParams().also { p ->
            p["orderRef"] = order.orderRef
            p["trafficSource"] = ViewUtils2.nullIfEmpty(trafficSource)
            // Only the exact value referral passes through; null or any other source is sent as
            // SEO_CN.
            p["source"] = if (source == "referral") source else "SEO_CN"
            p["period"] = order.productName
            p["mchid"] = merchantId
            p["idfa"] = deviceId
            p["appVersion"] = versionName
            p["installDate"] = IntentUtils.installDate()
            p["transactionId"] = ViewUtils2.nullIfEmpty(alipayTransactionId)
            p["outtransactionid"] = ViewUtils2.nullIfEmpty(transactionId)
            // The same processing alias is sent twice: lowercased as action and unchanged as
            // provider.
            p["action"] = order.processingType.metricAlias.lowercase()
            p["provider"] = order.processingType.metricAlias
            p["processingID"] = ViewUtils2.nullIfEmpty(processingId)
            p["isRecharge"] = order.isRecharge.toString()
            p["gclid"] = ViewUtils2.nullIfEmpty(gclid)
            p["clickId"] = ViewUtils2.nullIfEmpty(clickId)
            p["zoneId"] = ViewUtils2.nullIfEmpty(zoneId)
            p["campaignName"] = ViewUtils2.nullIfEmpty(campaignName)
            p["platform"] = ViewUtils2.nullIfEmpty(platform)
            p["platformoriginal"] = "Android"
            // The login fills email only when it contains an @ and fills phone only when it is all
            // digits. A login such as 13800138000 therefore goes to phone, and a login matching
            // neither test makes both takeIf results null.
            p["email"] = ViewUtils2.nullIfEmpty(
                accountLogin.takeIf {
                    it != null && StringUtils2.contains(it, "@", false)
                }
            )
            p["phone"] = ViewUtils2.nullIfEmpty(
                accountLogin.takeIf {
                    it != null && TextUtils.isDigitsOnly(it)
                }

            )
            p["promocode"] = order.promoCode.toString()
            // A missing pay method falls back to the value of PayMethod.Undefined, and a missing
            // currency below falls back to CNY.
            p["payMethod"] = (order.payMethod ?: PayMethod.Undefined).value
            p["utmterm"] = ViewUtils2.nullIfEmpty(utmTerm)
            p["app"] = "SEO_CN_D"
            p["land"] = "inapp"

            p["amount"] = getAmount()
            p["convertedAmount"] = getConvertedAmount()
            p["originalAmount"] = getProcessingAmount()

            p["originalCurr"] = order.currency ?: "CNY"
            p["logic"] = order.logic
        }
    }

    /**
     * Passes the actual USD amount from amountData and originalAmount to
     * ViewUtils2.amountOrDefault, then formats the result with PRICE_PRINT_PATTERN, so 12.5
     * becomes 12.50, with the separator of the default locale. Any exception on the way is
     * swallowed and an empty string is sent instead.
     */
    fun getAmount(): String {
        return try {
            PRICE_PRINT_PATTERN.format(
                ViewUtils2.amountOrDefault(
                    order.amountData?.actualUsdAmount,
                    order.originalAmount
                )
            )
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Same as getAmount, but using the converted USD amount.
     */
    fun getConvertedAmount(): String {
        return try {
            PRICE_PRINT_PATTERN.format(
                ViewUtils2.amountOrDefault(
                    order.amountData?.convertedUsdAmount,
                    order.originalAmount
                )
            )
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Same as getAmount, but using processingAmount; createParams sends this result as
     * originalAmount.
     */
    fun getProcessingAmount(): String {
        return try {
            PRICE_PRINT_PATTERN.format(
                ViewUtils2.amountOrDefault(
                    order.amountData?.processingAmount,
                    order.originalAmount
                )
            )
        } catch (e: Exception) {
            ""
        }
    }

    override fun getLogString(): String {
        return buildString {
            append("Event: OrderPostBackEvent\n")
            createParams().forEach { (k, v) -> append("$k: $v\n") }
        }
    }

    override fun getProject(): Int {
        return 608
    }

    override fun getQuery(): String {
        return "metric=payments_datafeed&value=1"
    }

}

const val PRICE_PRINT_PATTERN = "%.2f"
