/*
 * Normalizes the base URL, appends the application-config path and requests the spin-wheel config
 * from the repository's config API for the given market.
 */
package com.free.vpn.proxy.hotspot

// Spin wheel config fetcher
class SpinWheelConfigFetcher(
    private val repository: ConfigInitializer,
    private val baseUrl: String,
    private val marketName: String,
) {
    suspend fun fetch(): Any? {
        val normalizedUrl = BooleanUtils.normalizeUrl(baseUrl)
        val fullUrl = normalizedUrl.concatTwo("rest/applicationConfigs/config")
        return repository.configApi.getSpinWheelConfig(
            fullUrl,
            marketName = marketName
        )
    }
}
