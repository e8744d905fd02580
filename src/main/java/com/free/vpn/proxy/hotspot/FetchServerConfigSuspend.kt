/*
 * Requests the server cascade config from one host by appending the config path to its base URL
 * and calling the container's configApi.
 */
package com.free.vpn.proxy.hotspot

class FetchServerConfigSuspend(
    private val container: ConfigInitializer,
    private val serverHost: String
) {
    /**
     * Запрашивает конфиг серверного каскада по адресу [serverHost].
     */
    suspend operator fun invoke() =
        container.configApi.serversCascadeConfig(
            (serverHost.toBaseUrl() concatTwo "rest/applicationConfigs/config")
        )
}
