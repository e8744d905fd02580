/*
 * Holds the gateway's reply to an order-status query, reporting whether the call succeeded and
 * mapping the numeric order status onto TradeState.
 */
package com.free.vpn.proxy.hotspot.data.model.billing.xxpay

import com.free.vpn.proxy.hotspot.data.model.billing.TradeState
import com.google.gson.annotations.SerializedName

data class XXCheckResponse(
    @SerializedName("retCode") val code: Int? = null,
    @SerializedName("retMsg") val message: String? = null,
    @SerializedName("mchOrderNo") val merchantOrderRef: String? = null,
    @SerializedName("amount") val paymentMethod: Int?,
    @SerializedName("currency") val currency: String?,
    @SerializedName("productId") val productId: String?,
    @SerializedName("payOrderId") val payOrderId: String?,
    @SerializedName("status") val status: Int?
){
    fun getLogMessage(): String {
        return "Code:$code,msg:$message"
    }

    val success: Boolean
        get() = code == 0

    fun getTradeState():TradeState{
        // A null status or any status not listed here, such as -1, maps to ERROR.
        return when(status){
            0,1->TradeState.NOTPAY
            2,3->TradeState.SUCCESS
            -2->TradeState.CLOSED
            else->TradeState.ERROR
        }
    }

    fun getTransactionId():String?{
        return payOrderId
    }
}
