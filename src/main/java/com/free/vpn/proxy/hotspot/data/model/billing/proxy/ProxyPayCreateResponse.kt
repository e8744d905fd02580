/*
 * Gson maps the gateway's create reply, and payUrl accepts either "payurl" or "qrcode". success
 * needs code 1 together with a non-empty payUrl.
 */
package com.free.vpn.proxy.hotspot.data.model.billing.proxy

import com.google.gson.annotations.SerializedName

data class ProxyPayCreateResponse(
    @SerializedName("code")
    val responseCode: Int,
    @SerializedName("msg")
    val errorMessage: String?,
    @SerializedName("trade_no")
    val transactionId: String?,
    @SerializedName(value = "payurl", alternate = ["qrcode"])
    val payUrl: String?,
) {
    val success: Boolean
        get() {
            return responseCode == 1 && !payUrl.isNullOrEmpty()
        }
}
