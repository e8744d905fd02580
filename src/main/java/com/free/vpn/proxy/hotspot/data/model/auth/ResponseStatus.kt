/*
 * Gson-mapped status values that a server response can report, keyed by lowercase strings.
 */
package com.free.vpn.proxy.hotspot.data.model.auth

import com.google.gson.annotations.SerializedName

enum class ResponseStatus {
  @SerializedName("ok") OK,
  @SerializedName("error") ERROR,
  @SerializedName("logout") LOGOUT,
  @SerializedName("user_not_found") USER_NOT_FOUND
}
