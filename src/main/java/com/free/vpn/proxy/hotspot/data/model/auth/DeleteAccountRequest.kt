/*
 * Builds request data for the account-deletion endpoint from a login and password, with the
 * parameters and encoded data fixed once at construction.
 */
package com.free.vpn.proxy.hotspot.data.model.auth

import android.text.TextUtils

import com.free.vpn.proxy.hotspot.encodeParams
import com.free.vpn.proxy.hotspot.toRequestData

data class DeleteAccountRequest(val login: String, val password: String) {

    val type: AccountApiEndpointType = AccountApiEndpointType.DELETE_ACCOUNT

    private val params: Map<String, String> = mutableMapOf<String, String>().apply {
        // Example: login "5551234" becomes phone=5551234, while login "a@b" becomes email=a@b.
        put(if (TextUtils.isDigitsOnly(login)) "phone" else "email", login)
        put("pwd",password)
    }

    val requestData: String = toRequestData(encodeParams(0, params.map { (key, value) -> "$key=$value" }
        .joinToString("&")))

    fun logString(): String = params.map { (key, value) -> "$key : $value" }
        .joinToString("&")
}
