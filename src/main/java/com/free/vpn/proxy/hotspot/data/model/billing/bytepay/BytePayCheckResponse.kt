/*
 * Holds the reply of a payment status check as parsed by Gson, mapping the service's short JSON
 * keys onto readable properties. The three derived properties read only status: 0 marks the
 * payment as done, and any other value marks it as unpaid.
 */
package com.free.vpn.proxy.hotspot.data.model.billing.bytepay

import com.free.vpn.proxy.hotspot.concatInt
import com.free.vpn.proxy.hotspot.data.model.billing.TradeState
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BytePayCheckResponse(
    @Expose
    @SerializedName(K_ORDER_REF)
    val orderRef: String,

    @Expose
    @SerializedName(K_AMOUNT)
    val amount: String,

    @Expose
    @SerializedName(K_STATUS)
    val status: Int,

    @Expose
    @SerializedName(K_PRODUCT_NAME)
    val productName: String,

    @Expose
    @SerializedName(K_PAY_METHOD)
    val type: String,

    @Expose
    @SerializedName(K_TRANSACTION_ID)
    val transactionId: String,

    @Expose
    @SerializedName(K_ACTUAL_AMOUNT)
    val actualAmount: String,

    @Expose
    @SerializedName(K_MCHID)
    val mchid: String
) {
    /**
     * These are the wire names used by the annotations above; the JSON key type fills the property
     * type, and bid and obid fill transactionId and orderRef.
     */
    companion object {
        private const val K_MCHID = "mchno"
        private const val K_TRANSACTION_ID = "bid"
        private const val K_ORDER_REF = "obid"
        private const val K_AMOUNT = "amount"
        private const val K_ACTUAL_AMOUNT = "inamt"
        private const val K_PRODUCT_NAME = "name"
        private const val K_PAY_METHOD = "type"
        private const val K_STATUS = "status"
    }

    val logMessage: String
        get() = concatInt("Code:", status)

    val tradeState: TradeState
        get() {
            // Every nonzero code, such as 1 or -1, falls to NOTPAY, so a failed check and a
            // pending check look the same here.
            return if (status == 0) TradeState.SUCCESS else TradeState.NOTPAY
        }

    val success: Boolean
        get() = status == 0
}
