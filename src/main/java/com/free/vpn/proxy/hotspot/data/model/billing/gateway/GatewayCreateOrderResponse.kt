/*
 * success ignores code and checks only for a non-blank payment link, which Gson fills from payurl,
 * qrcode or urlscheme.
 */
package com.free.vpn.proxy.hotspot.data.model.billing.gateway

import com.google.gson.annotations.SerializedName

data class GatewayCreateOrderResponse(
    @SerializedName("code")
    val code: Int?,
    @SerializedName("trade_no")
    val transactionId: String?,
    @SerializedName(value = "payurl", alternate = ["qrcode", "urlscheme"])
    val payUrl: String?
) {
    val success: Boolean
        get() = !payUrl.isNullOrBlank()
}
