/*
 * Holds the JSON reply from a BytePay payment-creation call, which Gson fills through the
 * serialized field names. Callers check success before using payUrl, and use logMessage for a
 * short log line.
 */
package com.free.vpn.proxy.hotspot.data.model.billing.bytepay

import com.google.gson.annotations.SerializedName

data class BytePayCreateResponse(
    @SerializedName("status") val status: String?,
    @SerializedName("msg") val errorMessage: String?,
    @SerializedName("payurl") val payUrl: String?,
    @SerializedName("amount") val amount: String?,
    @SerializedName("expires") val type: String?,
    @SerializedName("obid") val orderRef: String?,
    @SerializedName("bid") val transactionId: String?
) {

    /**
     * True only when status is exactly "ok" and a pay URL came back; an "ok" reply without payurl
     * still counts as a failure.
     */
    val success: Boolean
        get() = status == "ok" && payUrl != null

    val logMessage: String
        get() = "status:$status,msg:$errorMessage"

    override fun toString() =
        "BytePayCreateResponse(status=$status, errorMessage=$errorMessage, payUrl=$payUrl, amount=$amount, type=$type, orderRef=$orderRef, transactionId=$transactionId)"


}
