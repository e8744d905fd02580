/*
 * Gson model holding a list of domain strings, null when "domains" is absent.
 */
package com.free.vpn.proxy.hotspot.data.model.config

import com.google.gson.annotations.SerializedName

data class DomainsConfig(
    @SerializedName(value = "domains")
    val domains: ArrayList<String>?
)
