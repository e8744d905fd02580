/*
 * Maps the JSON reply to a phone confirmation request, where the code object arrives under the
 * "list" key; success rests on ok and the code, while errorCode only feeds apiError.
 */
package com.free.vpn.proxy.hotspot.data.model.auth

import com.free.vpn.proxy.hotspot.isNullOrEmptyOrBlank
import com.google.gson.annotations.SerializedName

data class PhoneNumberConfirmationResponse(
    @SerializedName("ok")
    val ok: Boolean,
    @SerializedName("error_code")
    val errorCode: Int?,
    @SerializedName("list")
    val codeObject: PhoneConfirmationCode?
) {
    /**
     * success:
     * - ok = true
     * - a confirmation code must be present and not blank
     */
    val isSuccess: Boolean
        get() {
            val code = codeObject?.code
            // The code object and its code must both be present and the code must not pass
            // isNullOrEmptyOrBlank, so ok true with a null codeObject still yields false.
            return ok && code != null && !code.isNullOrEmptyOrBlank()
        }

    /**
     * Null when errorCode is absent; otherwise the value comes from AccountApiError.byCode.
     */
    val apiError: AccountApiError?
        get() = errorCode?.let { AccountApiError.byCode(it) }

    override fun toString(): String {
        return "PhoneNumberConfirmationResponse(ok=$ok, errorCode=$errorCode, codeObject=$codeObject)"
    }
}
