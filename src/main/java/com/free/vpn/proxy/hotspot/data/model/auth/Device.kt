/*
 * Describes one device entry of an account as Gson reads it from JSON; because every parameter has
 * a default, Kotlin also emits a no-argument constructor, so keys missing from the JSON keep these
 * defaults.
 */
package com.free.vpn.proxy.hotspot.data.model.auth

import com.google.gson.annotations.SerializedName

data class Device(
    @SerializedName("email")
    val email: String = "",

    @SerializedName("aToken")
    val aToken: String? = "",

    @SerializedName("deviceType")
    val deviceType: String = "",

    @SerializedName("deviceName")
    val deviceName: String = "",

    @SerializedName("logout_status")
    val logoutStatus: Boolean = false,

    @SerializedName("createdAt")
    val createdAt: Long = 0L
) {
    /**
     * Written by hand in constructor order, so a new field shows up here only if it is added to
     * this string too.
     */
    override fun toString(): String {
        return "Device(email=$email, aToken=$aToken, deviceType=$deviceType, deviceName=$deviceName, logoutStatus=$logoutStatus, createdAt=$createdAt)"
    }
}
