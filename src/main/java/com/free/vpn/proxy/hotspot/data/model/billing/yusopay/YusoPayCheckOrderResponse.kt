/*
 * Gson model of the gateway's order-check reply, with each field bound to its JSON key through
 * @SerializedName and exposed with @Expose. The success and tradeState properties turn the numeric
 * code and status into a flag and a TradeState.
 */
package com.free.vpn.proxy.hotspot.data.model.billing.yusopay

import com.free.vpn.proxy.hotspot.data.model.billing.TradeState
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class YusoPayCheckOrderResponse(
    @Expose
    @SerializedName(K_CODE)
    val code: Int,
    @Expose
    @SerializedName(K_MSG)
    val msg: String,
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
    val tradeNo: String,
) {
    /**
     * Only code 1 counts as success; any other value, for example 0, gives false.
     */
    val success
        get() = code == 1

    /**
     * A status of 1 maps to SUCCESS, and every other status value is reported as NOTPAY.
     */
    val tradeState
        get() = if (status == 1) TradeState.SUCCESS else TradeState.NOTPAY

    companion object {
        private const val K_CODE = "code"
        private const val K_MSG = "msg"
        private const val K_ORDER_REF = "out_trade_no"
        private const val K_AMOUNT = "money"
        private const val K_STATUS = "status"
        private const val K_PRODUCT_NAME = "name"
        /**
         * The payment method arrives under the "type" key and is stored in the type property.
         */
        private const val K_PAY_METHOD = "type"
        private const val K_TRANSACTION_ID = "trade_no"
    }
}
