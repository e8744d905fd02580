/*
 * Gson model for one spin wheel variant: an enable flag, id, weight, coin settings and four
 * separate spin item lists, each read from its own JSON key.
 */
package com.free.vpn.proxy.hotspot.data.model.config

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON leaves that value null.
 */
data class SpinWheelConfigVariant(
    @SerializedName("enabled")
    val enabled: Boolean?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("metric_alias")
    val metricAlias: String?,
    @SerializedName("shuffle_list")
    val shuffleList: Boolean?,
    @SerializedName("coin_config")
    val coinConfig: CoinConfig?,
    @SerializedName("weight")
    val weight: Int?,
    @SerializedName("spin_items_general")
    val spinItemsGeneral: List<SpinItem>?,
    @SerializedName("spin_items_trial")
    val spinItemsTrial: List<SpinItem>?,
    @SerializedName("spin_items_payed")
    val spinItemsPayed: List<SpinItem>?,
    @SerializedName("spin_items_free")
    val spinItemsFree: List<SpinItem>?,
)
