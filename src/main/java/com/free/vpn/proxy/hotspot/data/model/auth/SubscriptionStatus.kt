/*
 * Lists the subscription states, accepting lowercase, uppercase or capitalized names through Gson,
 * with boolean shortcuts for three of them.
 */
package com.free.vpn.proxy.hotspot.data.model.auth

import com.google.gson.annotations.SerializedName

/** Subscription status */
enum class SubscriptionStatus {
  /**
   * Gson writes the lowercase value; the alternates are only matched when reading.
   */
  @SerializedName(value = "active", alternate = ["ACTIVE", "Active"]) ACTIVE,
  @SerializedName(value = "expired", alternate = ["EXPIRED", "Expired"]) EXPIRED,
  @SerializedName(value = "none", alternate = ["NONE", "None"]) NONE,
  @SerializedName(value = "trial", alternate = ["TRIAL", "Trial"]) TRIAL;

  val isActive get() = this == ACTIVE
  val isTrial get() = this == TRIAL
  val isExpired get() = this == EXPIRED
}
