/*
 * Gson maps the gateway's order-status JSON onto typed fields, and the class reduces it to two
 * checks. success tells whether the query itself was answered, and tradeState tells whether the
 * order is paid. The two are independent, so a reply with code 1 can still report an unpaid order.
 */
package com.free.vpn.proxy.hotspot.data.model.billing.gateway

import com.free.vpn.proxy.hotspot.data.model.billing.TradeState
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GatewayCheckOrderResponse(
    @Expose
    @SerializedName(K_CODE)
    val code: Int,
    @Expose
    @SerializedName(K_MSG)
    val msg: String, // 返回消息
    @Expose
    @SerializedName(K_ORDER_REF)
    val orderRef: String, //  商户订单号
    @Expose
    @SerializedName(K_AMOUNT)
    val amount: String, // 订单金额
    @Expose
    @SerializedName(K_STATUS)
    val status: Int, // 订单状态，1-成功，0-未付款
    @Expose
    @SerializedName(K_PRODUCT_NAME)
    val productName: String,
    @Expose
    @SerializedName(K_PAY_METHOD)
    val type: String,
    @Expose
    @SerializedName(K_TRANSACTION_ID)
    val tradeNo: String // 网关交易流水号
) {
    /**
     * Only code 1 counts as success, so a code of 0 or -1 gives false.
     */
    val success: Boolean get() = code == 1

    val tradeState: TradeState
        get() = if (status == 1) TradeState.SUCCESS else TradeState.NOTPAY

    companion object {
        private const val K_CODE = "code"
        private const val K_MSG = "msg" // 返回消息
        private const val K_ORDER_REF = "out_trade_no" //  商户订单号
        private const val K_AMOUNT = "money" // 订单金额
        private const val K_STATUS = "status" // 订单状态，1-成功，0-未付款
        private const val K_PRODUCT_NAME = "name"
        private const val K_PAY_METHOD = "type" // 支付类型
        private const val K_TRANSACTION_ID = "trade_no" // 网关交易流水号
    }
}
