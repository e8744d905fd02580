package com.free.vpn.proxy.hotspot.data.model.auth

import com.free.vpn.proxy.hotspot.booleanOrDefault
import com.free.vpn.proxy.hotspot.longOrDefault
import com.free.vpn.proxy.hotspot.parseDateToMillis
import com.google.gson.annotations.SerializedName
import java.util.concurrent.TimeUnit

data class PersonalServerRecord(
    @SerializedName("orderRef")
    val orderRef: String?,
    @SerializedName("country_code")
    val countryCode: String?,
    @SerializedName("endAt")
    val endAt: String?,
    @SerializedName("endAtUtc")
    val endAtUtc: String?,
    @SerializedName("plan_type")
    val planType: String?,
    @SerializedName("period")
    val period: String?,
    @SerializedName("createdAt")
    val createdAt: Long?,
    @SerializedName("transactionId")
    val transactionId: String?,
    @SerializedName("provider")
    val provider: String?,
    @SerializedName("amount")
    val amount: String?,
    @SerializedName("originalAmount")
    val originalAmount: String?,
    @SerializedName("convertedAmount")
    val convertedAmount: String?,
    @SerializedName("currency")
    val currency: String?,
    @SerializedName("notifyData")
    val notifyData: String?
) {

    /**
     * Returns expiration time in milliseconds if it can be parsed.
     * Prefers [endAtUtc] (yyyy-MM-dd HH:mm:ss). Falls back to [endAt] (yyyy-MM-dd).
     */
    val expireTime: Long?
        get() {
            // An endAtUtc that is present but fails to parse falls through to endAt instead of
            // ending the lookup.
            endAtUtc?.let { value ->
                val parsed = value.parseDateToMillis("yyyy-MM-dd HH:mm:ss")
                if (parsed != null) {
                    return parsed
                }
            }
            // A non-null endAt always ends the lookup here, so an unparsable date-only value
            // yields null.
            endAt?.let { value ->
                return value.parseDateToMillis("yyyy-MM-dd")
            }
            return null
        }

    /**
     * Inverse of [isExpired].
     * Note: if expiration could not be parsed, this returns `false`.
     */
    val isActive: Boolean
        get() = !isExpired

    /**
     * Whether [expireTime] is strictly in the past compared to the current time.
     * If expiration could not be parsed, treat as expired.
     */
    val isExpired: Boolean
        get() = expireTime.longOrDefault(-1) < System.currentTimeMillis()

    /**
     * Whether less than a week has passed since [expireTime] (also true for a future [expireTime]).
     * False if expiration could not be parsed.
     */
    val isExpireTimeLessThanWeek: Boolean
        get() = expireTime?.let {
            // Example: an expiry three days ago gives a difference of 3 days, which is under 7, so
            // true. A future expiry gives a negative difference, also true.
            System.currentTimeMillis() - it < TimeUnit.DAYS.toMillis(7)
        }.booleanOrDefault(false)

    override fun toString(): String {
        return "PersonalServerRecord(orderRef=$orderRef, countryCode=$countryCode, endAt=$endAt, " +
                "endAtUtc=$endAtUtc, planType=$planType, period=$period, createdAt=$createdAt, " +
                "transactionId=$transactionId, provider=$provider, amount=$amount, " +
                "originalAmount=$originalAmount, convertedAmount=$convertedAmount, " +
                "currency=$currency, notifyData=$notifyData)"
    }
}
