package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.config.SubscriptionScreenConfig

import java.util.concurrent.atomic.AtomicLong

class SubscriptionConfigLoader(
    private val repository: ConfigInitializer,
) {
    suspend fun load(): Result<SubscriptionScreenConfig> {
        val type = if (testMode()) "test" else "seo"
        // Captured once, so every attempt sends the same limitDate.
        val limitDate = AtomicLong(System.currentTimeMillis())
        val list = getApiUrls()
        // Allows one attempt per API URL, and attempt i uses list[i].
        return runRetrying(
            attempts = list.size,
            action = { attempt ->
                repository.getAppConfig(
                    baseUrl = list[attempt],
                    limitDate = limitDate.get(),
                    type = type
                )
            }
        ).map { response -> response.data }
    }
}
