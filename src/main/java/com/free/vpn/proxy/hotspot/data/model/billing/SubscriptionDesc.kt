/*
 * Catalogue of subscription products as singleton subclasses, each fixing an id, a display name,
 * month and day counts, a default price and a minimal update period. The companion resolves
 * lookups against them: byProdId matches an id or name, byDuration buckets a day count into a
 * general tier, and getTargetVip pairs a general tier with its VIP counterpart. The lists are
 * rebuilt on each access through getters.
 */
package com.free.vpn.proxy.hotspot.data.model.billing

sealed class SubscriptionDesc(
    val prodId: String,
    val prodName: String,
    val monthCount: Int,
    val daysCount: Int,
    val defaultPrice: Float,
    val minimalUpdatePeriod: Int
) {
    /**
     * True for the six VIP tiers and Lifetime, and also for UpdateVip, since "updateVip" ends in
     * "vip" when case is ignored.
     */
    val isVip = prodId.endsWith("vip", ignoreCase = true)

    open val keys: Array<String>
        get() = arrayOf(prodId, prodName)

    companion object {

        private val general get() = listOf(
            Week, Month, ThreeMonths, HalfYear, Year, TwoYears
        )

        private val vip get() = listOf(
            WeekVip, MonthVip,
            ThreeMonthsVip, HalfYearVip, YearVip,
            TwoYearsVip
        )

        // Fourteen products: six VIP, six general, then UpdateVip and Lifetime.
        val values get() = vip + general + UpdateVip + Lifetime

        // Picks the shortest general tier covering the day count: 30 gives Month and 31 gives
        // ThreeMonths. Negative counts and 366 or more fall to TwoYears.
        fun byDuration(duration: Int): SubscriptionDesc {
            return when (duration) {
                in (0 until 8) -> Week
                in (8 until 31) -> Month
                in (31 until 91) -> ThreeMonths
                in (91 until 181) -> HalfYear
                in (181 until 366) -> Year
                else -> TwoYears
            }
        }

        // Both sides are lowercased, so "1WEEK" and "Week" both resolve to Week; an unknown id
        // gives null.
        fun byProdId(id: String): SubscriptionDesc? {
            val sub = values.find { sub ->
                sub.prodId.lowercase() == id.lowercase() ||
                        sub.prodName.lowercase() == id.lowercase()
            }

            // "trial" falls back to the weekly subscription when no product matches
            return if (sub == null && "trial" == id) Week else sub
        }

        // Lifetime, UpdateVip and the VIP tiers themselves all fall to WeekVip.
        fun getTargetVip(baseSubscription: SubscriptionDesc): SubscriptionDesc =
            when (baseSubscription) {
                Week -> WeekVip
                Month -> MonthVip
                ThreeMonths -> ThreeMonthsVip
                HalfYear -> HalfYearVip
                Year -> YearVip
                TwoYears -> TwoYearsVip
                else -> WeekVip
            }
    }

    object Week : SubscriptionDesc("1Week", "week", 0, 7, 45.99f, 3)

    object Month : SubscriptionDesc("1Month", "month", 1, 30, 59.99f, 9)

    object ThreeMonths : SubscriptionDesc("3Month", "threemonth", 3, 90, 94.99f, 14)

    object HalfYear : SubscriptionDesc("6Month", "halfyear", 6, 180, 119.99f, 24)

    object Year : SubscriptionDesc("1Year", "oneyear", 12, 365, 149.99f, 48)

    object TwoYears : SubscriptionDesc("2Year", "twoyears", 24, 730, 199.99f, 72)

    object Lifetime : SubscriptionDesc("lifetime.vip", "lifetime.vip", 360, 10957, 999.99f, 0)


    object WeekVip : SubscriptionDesc("1Week.vip", "week.vip", 0, 7, 68.99f, 3)

    object MonthVip : SubscriptionDesc("1Month.vip", "month.vip", 1, 30, 89.99f, 9)

    object ThreeMonthsVip : SubscriptionDesc("3Month.vip", "threemonth.vip", 3, 90, 109.99f, 14)

    object HalfYearVip : SubscriptionDesc("6Month.vip", "halfyear.vip", 6, 180, 179.99f, 24)

    object YearVip : SubscriptionDesc("1Year.vip", "oneyear.vip", 12, 365, 224.99f, 48)

    object TwoYearsVip : SubscriptionDesc("2Year.vip", "twoyears.vip", 24, 730, 299.99f, 72)
    
    object UpdateVip : SubscriptionDesc("updateVip", "updateVip", -1, -1, 10f, 0)

}
