/*
 * Defines the trial product name and gives each SubscriptionDesc case a fixed English label, such
 * as "6 Months" or "Lifetime Vip", through an extension property.
 */
package com.free.vpn.proxy.hotspot.data.model.billing

const val PRODUCT_NAME_TRIAL = "trial"

val SubscriptionDesc.sandboxDisplayName: String
    get() = when (this) {
        SubscriptionDesc.Week -> "1 Week"
        SubscriptionDesc.Month -> "1 Month"
        SubscriptionDesc.ThreeMonths -> "3 Months"
        SubscriptionDesc.HalfYear -> "6 Months"
        SubscriptionDesc.Year -> "1 Year"
        SubscriptionDesc.TwoYears -> "2 Years"
        SubscriptionDesc.HalfYearVip -> "6 Months Vip"
        SubscriptionDesc.MonthVip -> "1 Month Vip"
        SubscriptionDesc.ThreeMonthsVip -> "3 Months Vip"
        SubscriptionDesc.TwoYearsVip -> "2 Years Vip"
        SubscriptionDesc.WeekVip -> "1 Week Vip"
        SubscriptionDesc.YearVip -> "1 Year Vip"
        SubscriptionDesc.UpdateVip -> "Update to Vip"
        SubscriptionDesc.Lifetime -> "Lifetime Vip"
    }
