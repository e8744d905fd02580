package com.free.vpn.proxy.hotspot

import java.util.concurrent.atomic.AtomicLong

class FetchSeoDataSuspend(
    private val container: ConfigInitializer
) {

    /**
     * Запрашивает SEO данные с серверов из [getApiUrls];
     * версия конфига — "test" в тестовом режиме, иначе "seo".
     */
    suspend operator fun invoke(): Result<SeoDataInfo?> {
        // One start time is shared through fetchSeoBlock by the requests to every host.
        val fetchStartTime = AtomicLong(System.currentTimeMillis())
        val serverHosts = getApiUrls()
        val configVersion = if (isTestMode()) "test" else "seo"

        // The count passed is serverHosts.size, taken from the same list the block was built from,
        // so the two stay in step.
        return waitForFirstSuccess(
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
