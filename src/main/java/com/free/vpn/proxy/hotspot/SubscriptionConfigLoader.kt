/*
 * Loads the subscription screen config by making up to one attempt per API URL from ConfigStore
 * through DimensionUtils.retryTimes, each attempt indexing the list by its number. The response is
 * then parsed into SubscriptionScreenConfig, and a parse failure becomes a failed Result through
 * mapCatching.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.config.SubscriptionScreenConfig

import java.util.concurrent.atomic.AtomicLong

class SubscriptionConfigLoader(
    private val repository: ConfigInitializer,
) {
    suspend fun load(): Result<SubscriptionScreenConfig?> {
        // Test mode requests the test config type; otherwise seo.
        val type = if (isTestMode()) "test" else "seo"
        // Captured once, so every attempt logs its duration from the same limitDate.
        val limitDate = AtomicLong(System.currentTimeMillis())
        val list = ConfigStore.getApiUrls()
        return DimensionUtils.retryTimes(
            times = list.size,
            block = { attempt ->
                repository.getAppConfig(
                    baseUrl = list[attempt],
                    limitDate = limitDate.get(),
                    type = type
                )
            }
        ).mapCatching { response -> response.parse(SubscriptionScreenConfig::class.java) }
    }
}
