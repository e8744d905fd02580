/*
 * Holds the proxy's order-status reply, where every field except code may be null, and turns it
 * into a success flag plus a three-way TradeState.
 */
package com.free.vpn.proxy.hotspot.data.model.billing.proxy

import com.free.vpn.proxy.hotspot.data.model.billing.TradeState
import com.google.gson.annotations.SerializedName

/**
 * status: 1 - paid
 */
data class ProxyPayCheckResponse(
    @SerializedName("code")
    val responseCode: Int, // 1-成功
    @SerializedName("msg")
    val errorMessage: String?,
    @SerializedName("trade_no")
    val transactionId: String?,
    @SerializedName("out_trade_no")
    val orderRef: String?,
    @SerializedName("type")
    val payMethod: String?,
    @SerializedName("money")
    val amount: String?,
    @SerializedName("status")
    val status: Int?
) {
    val success: Boolean
        get() = responseCode == 1 && !transactionId.isNullOrBlank() && status != null

    val tradeState: TradeState
        get() {
            // Unknown statuses map to CLOSED, so status 2 gives CLOSED, while a missing status or
            // 0 gives NOTPAY.
            return when (status) {
                null, 0 -> TradeState.NOTPAY
                1 -> TradeState.SUCCESS
                else -> TradeState.CLOSED
            }
        }
}
