/*
 * Holds a promo code check reply parsed by Gson; the message is read from either the "error" or
 * the "answer" key, and a present error code maps to AccountApiError.
 */
package com.free.vpn.proxy.hotspot.data.model.auth

import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName

data class PromoCodeCheckResponse(@SerializedName("ok") var ok: Boolean = false, @SerializedName("error_code") val errorCode: Int?, @SerializedName(value = "error", alternate = ["answer"]) val message: String?) {
    val apiError: AccountApiError?
        get() = errorCode?.let { AccountApiError.byCode(it) }

    fun jsonString(): String {
        // If serialization throws, this returns the exception message, or the exception's class
        // name when that message is null.
        return try { GsonBuilder().setPrettyPrinting().create().toJson(this) } catch (e: Exception) { e.printStackTrace();e.message ?: e.javaClass.simpleName }
    }
}
