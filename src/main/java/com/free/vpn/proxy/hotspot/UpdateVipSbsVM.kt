/*
 * Holds subscription-update figures; discount and the current subscription id may be null.
 */
package com.free.vpn.proxy.hotspot

data class UpdateVipSbsVM(
    val daysLeft: Int,
    val dailyPrice: Float,
    val updateAmount: Float,
    val discount: Int?,
    val currentSubscriptionId: String?
)
