/*
 * Maps the JSON reply to an account deletion request through Gson; success needs ok to be true and
 * errorCode to be exactly 0, so a null errorCode counts as failure.
 */
package com.free.vpn.proxy.hotspot.data.model.auth

import com.google.gson.annotations.SerializedName

data class DeleteAccountResponse(
    @SerializedName("ok")
    val ok: Boolean,
    @SerializedName("error_code")
    val errorCode: Int?,
    @SerializedName("error_message")
    val errorMessage: String?
) {

    /**
     * Success when:
     * - ok == true
     * - errorCode == 0
     */
    val success: Boolean
        get() = ok && errorCode == 0

    override fun toString(): String {
        return "DeleteAccountResponse(ok=$ok, errorCode=$errorCode, errorMessage=$errorMessage)"
    }
}
