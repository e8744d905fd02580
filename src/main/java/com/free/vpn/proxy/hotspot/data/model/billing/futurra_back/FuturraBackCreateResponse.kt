/*
 * Gson model of the backend's reply to an order-creation request. Every field is nullable so that
 * missing keys deserialize as null. Derived flags read the payment link to tell success and read
 * the pay method to tell the wallet type.
 */
package com.free.vpn.proxy.hotspot.data.model.billing.futurra_back

import com.free.vpn.proxy.hotspot.orDefault
import com.google.gson.annotations.SerializedName

data class FuturraBackCreateResponse(
    @SerializedName(value = "amount")
    val amount: Float?,

    @SerializedName(value = "orderAmount")
    val orderAmount: Float?,

    @SerializedName(value = "orderRef")
    val orderRef: String?,

    @SerializedName(value = "payMethod")
    val payMethod: String?,

    @SerializedName(value = "period")
    val period: String?,

    @SerializedName(value = "processingAmount")
    val processingAmount: Float?,

    @SerializedName(value = "processingCurrency")
    val processingCurrency: String?,

    @SerializedName(value = "processingName")
    val processingName: String?,

    @SerializedName(value = "link")
    val link: String?,

    @SerializedName(value = "error_code")
    val errorCode: Int?,
) {
    /**
     * Success means the link is non-null and non-blank; errorCode is not consulted.
     */
    val success: Boolean
        get() = !(link == null || link.isBlank())

    /**
     * A plain substring test, so a payMethod such as "alipay_hk" also counts, and a null payMethod
     * goes through orDefault(false).
     */
    val isAlipay: Boolean
        get() = payMethod?.contains("alipay").orDefault(false)

    val isWechat: Boolean
        get() = payMethod?.contains("wechat").orDefault(false)

}
