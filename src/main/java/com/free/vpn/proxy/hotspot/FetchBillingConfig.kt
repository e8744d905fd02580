package com.free.vpn.proxy.hotspot

suspend fun ConfigInitializer.fetchBillingConfig(baseUrl: String, app: String, includeOrderCount: String): Response<ConfigList> {
    // The config endpoint path is appended to the processed base URL.
    val configUrl = baseUrl.replaceKText().concatTwo("rest/applicationConfigs/config")
    return this.configApi.billingConfig(configUrl, app, includeOrderCount)
}
