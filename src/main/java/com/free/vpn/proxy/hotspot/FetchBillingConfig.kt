/*
 * Requests the billing config by appending the config path to the base URL and forwarding app and
 * order-count values.
 */
package com.free.vpn.proxy.hotspot

import com.google.gson.JsonObject

suspend fun ConfigInitializer.fetchBillingConfig(baseUrl: String, app: String, includeOrderCount: String): ApiResponse<JsonObject> {
    val configUrl = baseUrl.toBaseUrl().concatTwo("rest/applicationConfigs/config")
    return this.configApi.billingConfig(configUrl, app, includeOrderCount)
}
