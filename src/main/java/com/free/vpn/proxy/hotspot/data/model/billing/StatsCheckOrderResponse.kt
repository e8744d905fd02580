/*
 * Gson-mapped order-check response that turns its nullable fields into an integer price, a product
 * id and a success flag.
 */
package com.free.vpn.proxy.hotspot.data.model.billing

import com.google.gson.annotations.SerializedName

data class StatsCheckOrderResponse(
    @SerializedName("orderRef") val orderRef: String?,
    @SerializedName("period") private val period: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("amount") val amount: String?
) {
    /**
     * Strips separators, so "45.99" becomes 4599; null or blank gives 0, and any other non-digit
     * text makes toInt throw.
     */
    val priceInt: Int
        get() = amount
            ?.takeIf { !it.isBlank() }
            ?.replace(",", "")
            ?.replace(".", "")
            ?.toInt() ?: 0

    val prodId: String
        get() = period ?: "trial"

    val success: Boolean
        get() = !(
            orderRef.isNullOrBlank() || period.isNullOrBlank() || email.isNullOrBlank()
        )

}
