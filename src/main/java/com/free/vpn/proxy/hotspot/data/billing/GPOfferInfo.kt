/*
 * Holds one store offer and derives values from it. The period and trial period strings are parsed
 * once, when the object is built; a parse error is logged and leaves that field null. expiredAt
 * adds the parsed period's length to the current time. offerId joins the product id with the
 * sorted tags. priceAmount turns micros into whole units.
 */
package com.free.vpn.proxy.hotspot.data.billing

import androidx.annotation.Keep
import com.free.vpn.proxy.hotspot.AppLogger
import com.free.vpn.proxy.hotspot.PeriodParser
import com.free.vpn.proxy.hotspot.SubscriptionPeriod
import com.free.vpn.proxy.hotspot.TextUtils2
import java.util.Calendar

@Keep
data class GPOfferInfo(
    val productId: String,
    val name: String,
    val description: String,
    val price: String,
    val priceMicros: Long,
    val currencyCode: String,
    val periodString: String,
    val trialPeriodString: String,
    val offerToken: String,
    val offerTags: List<String>
) {

    /**
     * The value is computed anew on each read from the current time and the period at that moment.
     * For a period of 1 month and 2 days, 32 days are added; a null period adds nothing, so the
     * result is about now.
     */
    val expiredAt
        get() = Calendar.getInstance().apply {
            // A month counts as 30 days and a year as 365 days
            add(
                Calendar.DAY_OF_YEAR, period?.run {
                    days + (months * 30) + (years * 365)
                } ?: 0
            )
        }.timeInMillis

    // Non-empty tags are appended as ".tag1.tag2"
    val offerId
        get() = TextUtils2.removeSuffix(productId, ".onetime") + offerTags.takeIf { it.isNotEmpty() }
            ?.sorted()
            ?.joinToString(".", ".").orEmpty()

    /**
     * Declared var, so a later assignment changes what expiredAt returns.
     */
    var period: SubscriptionPeriod? = try {
        PeriodParser.parse(periodString)
    } catch (e: Exception) {
        AppLogger.logError(e)
        null
    }

    var trialPeriod: SubscriptionPeriod? = try {
        PeriodParser.parse(trialPeriodString)
    } catch (e: Exception) {
        AppLogger.logError(e)
        null
    }

    /**
     * One unit is 1,000,000 micros, so 4_990_000 gives 4.99f; the division is in Float and can
     * round large values.
     */
    val priceAmount get() = priceMicros / 1_000_000f
}
