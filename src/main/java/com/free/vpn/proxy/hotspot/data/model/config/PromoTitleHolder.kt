/*
 * Groups promo titles for general and vip users; the general set also accepts the key "default".
 */
package com.free.vpn.proxy.hotspot.data.model.config

import com.google.gson.annotations.SerializedName

data class PromoTitleHolder(
    @SerializedName(value = "general", alternate = ["default"])
    val default: PromoTitleConf?,
    @SerializedName(value = "vip")
    val vip: PromoTitleConf?
)
