package com.free.vpn.proxy.hotspot.data.model.config

import com.google.gson.annotations.SerializedName

/**
 * Data class for billing configuration
 */
data class BillingConfig(
    @SerializedName(value = "exchange_rates", alternate = ["currencies"])
    val currencyMultipliers: List<CurrencyModel>?,

    @SerializedName("gp_subscriptions_screen_config")
    val gpSubscriptionScreenConfig: GPSubscriptionScreenConfig?,

    @SerializedName(value = "processings", alternate = ["data", "processing_config"])
    val processingEntities: List<ProcessingEntity>?,
)
