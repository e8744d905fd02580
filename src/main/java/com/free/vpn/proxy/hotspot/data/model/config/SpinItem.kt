package com.free.vpn.proxy.hotspot.data.model.config

import com.free.vpn.proxy.hotspot.HashProvider
import com.google.gson.annotations.SerializedName

/**
 * equals stays the generated field comparison, so hash-based collections rely on HashProvider
 * giving equal items equal hashes.
 */
data class SpinItem(
    @SerializedName("id") val id: String,
    @SerializedName("title_en") val titleEn: String,
    @SerializedName("title_cn") val titleCn: String,
    @SerializedName("subscription_id") val subscriptionId: String,
    @SerializedName("chance") val chance: Float
) {
    // Hash code comes from a shared provider rather than from the fields
    override fun hashCode(): Int = HashProvider.instance.hash()
}
