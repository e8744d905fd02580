/*
 * Requests the personal servers config for one screen from the config API, at the base URL's
 * prefix plus rest/applicationConfigs/config.
 */
package com.free.vpn.proxy.hotspot

class FetchPersonalServersConfig(
    private val repository: ConfigInitializer,
    private val baseUrl: String,
    private val screen: String,
) {
    suspend operator fun invoke() =
        repository.configApi.personalServersScreenConfig(
            concat(baseUrl.toUrlPrefix(), "rest/applicationConfigs/config"),
            screen = screen,
        )
}
