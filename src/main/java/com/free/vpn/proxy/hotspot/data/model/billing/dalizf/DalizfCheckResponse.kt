/*
 * Maps the Dalizf order-query JSON reply onto typed fields by the companion's key names. It also
 * exposes the raw numeric status as a Status value through Status.parse.
 */
package com.free.vpn.proxy.hotspot.data.model.billing.dalizf

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DalizfCheckResponse(
    @SerializedName(K_CODE) val responseCode: Int,
    @SerializedName(K_MSG) val message: String?,
    @SerializedName(K_TRANSACTION_ID) val alipayTransactionID: String?,
    @SerializedName(K_ORDER_REF) val orderRef: String?,
    @SerializedName(K_STATUS) val status: Int?
) {
    companion object {
        private const val K_CODE = "code"
        private const val K_MSG = "msg"
        private const val K_TRANSACTION_ID = "trade_no"
        private const val K_ORDER_REF = "out_trade_no"
        private const val K_STATUS = "status"
    }

    /**
     * Recomputed on every access from the raw status, which is null when the reply omits it;
     * Status.parse decides how a null status is mapped.
     */
    val tradeStatus: Status
        get() = Status.parse(status)

    override fun toString() =
        "DalizfCheckResponse(responseCode=$responseCode, message=$message, alipayTransactionID=$alipayTransactionID, orderRef=$orderRef, status=$status)"

}
