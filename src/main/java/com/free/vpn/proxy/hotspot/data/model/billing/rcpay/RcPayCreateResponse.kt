/*
 * Gson model of the RcPay creation reply. success is true only for a 2xx http_status_code, an
 * error_code of exactly 0, and a non-blank redirect URL in data.
 */
package com.free.vpn.proxy.hotspot.data.model.billing.rcpay

import com.free.vpn.proxy.hotspot.orZero
import com.free.vpn.proxy.hotspot.toLogString
import com.google.gson.annotations.SerializedName

data class RcPayCreateResponse(
    @SerializedName(value = "http_status_code")
    val httpStatusCode: Int?,

    @SerializedName(value = "error_code")
    val errorCode: Int?,

    @SerializedName(value = "message")
    val message: String?,

    @SerializedName(value = "data")
    val data: RcPayData?,
) {
    val logString = toLogString(false)

    /**
     * Null fields become 0 and empty, for example "0, ".
     */
    fun getErrorMessage(): String {
        return "${errorCode.orZero()}, ${message.orEmpty()}"
    }

    val success: Boolean
        get() = httpStatusCode.orZero() in 200..<300
                && errorCode == 0
                && !data?.redirectUrl.orEmpty().isBlank()
}
