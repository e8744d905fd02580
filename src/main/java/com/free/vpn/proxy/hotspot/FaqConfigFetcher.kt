/*
 * Fetches the FAQ config by calling the config API at this base URL plus the application-config
 * path, passing the given language through.
 */
package com.free.vpn.proxy.hotspot

class FaqConfigFetcher(
    private val repository: ConfigInitializer,
    private val baseUrl: String,
    private val language: String,
) {
    suspend fun fetch() =
        repository.configApi.getFaqConfig(
            type = baseUrl.toBaseUrl() + "rest/applicationConfigs/config",
            language = language
        )
}
