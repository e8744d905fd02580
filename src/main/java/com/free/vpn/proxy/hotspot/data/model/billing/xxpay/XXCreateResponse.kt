/*
 * Reads the gateway's create-order reply, taking the pay URL from payUrl, payJumpUrl or codeUrl.
 */
package com.free.vpn.proxy.hotspot.data.model.billing.xxpay

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class XXCreateResponse(
    @Expose
    @SerializedName("retCode")
    val code: Int?,
    @Expose
    @SerializedName("retMsg")
    val msg: String?,
    @Expose
    @SerializedName("payParams")
    val data: PaymentParams?,
) {

    /**
     * True only when payParams is present and its URL is non-blank.
     */
    val success: Boolean
        get() = data?.payUrl?.isBlank() == false

    val logMessage: String
        get() = "Code:$code,msg:$msg"

    /**
     * Uses !!, so it throws when data or payUrl is null. Check success first.
     */
    fun getPayUrl(): String = data?.payUrl!!

    data class PaymentParams(
        @Expose
        @SerializedName(value = "payUrl", alternate = ["payJumpUrl", "codeUrl"])
        val payUrl: String?,
    )
}
