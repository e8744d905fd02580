/*
 * Holds the payment service's order-query reply as parsed by Gson, with every field nullable, and
 * maps its status code to a trade state.
 */
package com.free.vpn.proxy.hotspot.data.model.billing.xiguapay

import com.free.vpn.proxy.hotspot.data.model.billing.TradeState
import com.google.gson.annotations.SerializedName

data class XiguapayCheckResponse(
    @SerializedName("status")
    val code: Int? = null,
    @SerializedName("msg")
    val message: String? = null,
    @SerializedName("sdorderno")
    val merchantOrderRef: String? = null,
    @SerializedName("total_fee")
    val paymentMethod: String? = null,
    @SerializedName("sdpayno")
    val tradeNo: String? = null
) {
    /**
     * Status 1 is SUCCESS, 0 is NOTPAY, and null or any other value is ERROR.
     */
    fun getTradeState(): TradeState = when (code) {
        1 -> TradeState.SUCCESS
        0 -> TradeState.NOTPAY
        else -> TradeState.ERROR
    }

    val success: Boolean
        get() = code == 1
}
