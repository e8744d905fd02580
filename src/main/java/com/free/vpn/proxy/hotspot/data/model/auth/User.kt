/*
 * Holds user account and attribution data read by Gson, where many fields accept several spellings
 * of their JSON key. Contact data is the email when it is non-blank, otherwise the phone.
 */
package com.free.vpn.proxy.hotspot.data.model.auth

import com.google.gson.annotations.SerializedName

/** The User entity class handle information related to user */
class User {
  @SerializedName(value = "aToken") var token: String? = null
  @SerializedName(value = "email") var email: String = ""
  @SerializedName(value = "phone") var phone: String = ""
  @SerializedName(value = "corp_id") var corpId: String? = null
  @SerializedName(value = "orderRef") var orderRef: String = ""
  /**
   * Any of the listed key spellings fills clickId on read, while writing always uses "clickid".
   */
  @SerializedName(value = "clickid", alternate = ["clickId", "click_id"]) var clickId: String? = null
  @SerializedName(value = "source", alternate = ["Source"]) var source: String? = null
  @SerializedName(value = "platform", alternate = ["Platform"]) var platform: String? = null
  @SerializedName(value = "trafficSource", alternate = ["trafficsource", "traffic_source"]) var trafficSource: String? = null
  @SerializedName(value = "gclid", alternate = ["gclId", "gClid", "Gclid"]) var gclid: String? = null
  @SerializedName(value = "utm_term", alternate = ["utmterm", "UtmTerm", "Utm_Term", "utmTerm"]) var utmTerm: String? = null
  /**
   * This falls back to phone even when phone is also blank, so the result can be empty.
   */
  val contactData: String get() = if (isEmail) email else phone
  val isEmail: Boolean get() = email.isNotBlank()
  val isPhone: Boolean get() = phone.isNotBlank()
}
