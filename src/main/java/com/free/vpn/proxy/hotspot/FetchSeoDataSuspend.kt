/*
 * Fetches the GPT config through DimensionUtils.retryTimes, with the number of API hosts as the
 * attempt limit. The block built by fetchSeoBlock receives the host list, the container, the
 * config version and a shared start timestamp.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.config.GptConfig
import java.util.concurrent.atomic.AtomicLong

class FetchSeoDataSuspend(
    private val container: ConfigInitializer
) {

    /**
     * Запрашивает конфиг GPT с серверов из [ConfigStore.getApiUrls];
     * версия конфига — "test" в тестовом режиме, иначе "seo".
     */
    suspend operator fun invoke(): Result<GptConfig?> {
        // The start time is kept in a mutable holder, so the block shares it across attempts.
        val fetchStartTime = AtomicLong(System.currentTimeMillis())
        val serverHosts = ConfigStore.getApiUrls()
        val configVersion = if (isTestMode()) "test" else "seo"

        return DimensionUtils.retryTimes(
            serverHosts.size,
            fetchSeoBlock(
                serverHosts = serverHosts,
                container = container,
                configVersion = configVersion,
                fetchStartTime = fetchStartTime
            )
        )


    }

}
