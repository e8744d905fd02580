/*
 * Gson-mapped FAQ config root; a missing "items" key leaves items null.
 */
package com.free.vpn.proxy.hotspot.data.model.config

import com.google.gson.annotations.SerializedName

data class FaqConfig(@SerializedName("items") val items: List<FaqConfigItem>? = null)
