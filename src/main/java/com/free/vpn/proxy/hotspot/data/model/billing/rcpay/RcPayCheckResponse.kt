/*
 * Maps a payment check reply and derives from it a success flag, an error text and a trade state.
 */
package com.free.vpn.proxy.hotspot.data.model.billing.rcpay

import com.free.vpn.proxy.hotspot.toLogString
import com.free.vpn.proxy.hotspot.StringUtils
import com.free.vpn.proxy.hotspot.ValueUtils
import com.free.vpn.proxy.hotspot.data.model.billing.TradeState
import com.google.gson.annotations.SerializedName

data class RcPayCheckResponse(
    @SerializedName("http_status_code") val httpStatusCode: Int?,
    @SerializedName("error_code") val errorCode: Int?,
    @SerializedName("message") val message: String?,
    @SerializedName("data") val data: RcPayCheckData?,
) {
    val errorMessage: String
        get() = ValueUtils.orDefault(0, errorCode).toString() + ", " + ValueUtils.orEmpty(message)

    /**
     * Success needs a 2xx HTTP status and a non-empty order reference; a missing status counts as
     * 0, so the check fails.
     */
    val success: Boolean
        get() = ValueUtils.orDefault(0, httpStatusCode).let { it in 200..299 }
                && !StringUtils.isNullOrEmpty(ValueUtils.orEmpty(data?.orderRef))

    val tradeState: TradeState
        get() = when (ValueUtils.orDefault(1, data?.status)) {
            4, 5 -> TradeState.SUCCESS
            6, 7, 8 -> TradeState.CLOSED
            else -> TradeState.NOTPAY
        }

    override fun toString(): String =
        "RcPayCheckResponse(httpStatusCode=$httpStatusCode, errorCode=$errorCode, message=$message, data=$data)"

    val logString = toLogString(false)
}
