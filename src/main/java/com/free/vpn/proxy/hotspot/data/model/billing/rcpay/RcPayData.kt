/*
 * Gson model for the reply's data object. Every field is nullable, and all except status are kept
 * as raw strings, amounts included. In the shown code only redirectUrl is read, by the response's
 * success check.
 */
package com.free.vpn.proxy.hotspot.data.model.billing.rcpay

import com.google.gson.annotations.SerializedName

data class RcPayData(
    @SerializedName(value = "amount")
    val amount: String?,

    @SerializedName(value = "currency_amount")
    val currencyAmount: String?,

    @SerializedName(value = "currency")
    val currency: String?,

    @SerializedName(value = "created_at")
    val createdAt: String?,

    @SerializedName(value = "matched_at")
    val matchedAt: String?,

    @SerializedName(value = "fee")
    val fee: String?,

    @SerializedName(value = "redirect_url")
    val redirectUrl: String?,

    @SerializedName(value = "system_order_number")
    val systemOrderNumber: String?,

    @SerializedName(value = "to_wallet_address")
    val toWalletAddress: String?,

    @SerializedName(value = "status")
    val status: Int?,
)
