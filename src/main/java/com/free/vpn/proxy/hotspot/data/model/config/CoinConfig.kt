/*
 * Holds coin purchase settings read by Gson: a required selection range, plus an optional purchase
 * cap, a per-coin price, and a free-coin switch and amount.
 */
package com.free.vpn.proxy.hotspot.data.model.config

import com.google.gson.annotations.SerializedName

data class CoinConfig(
    @SerializedName("coins_choose_range")
    val coinsChooseRange: CoinsChooseRange,

    @SerializedName("max_buy_quantity")
    val maxBuyQuantity: Int?,

    @SerializedName("coin_price_cny")
    val coinPriceCny: Float?,

    @SerializedName("free_coins_enabled")
    val freeCoinsEnabled: Boolean?,

    @SerializedName("free_coins")
    val freeCoins: Int?,
)
