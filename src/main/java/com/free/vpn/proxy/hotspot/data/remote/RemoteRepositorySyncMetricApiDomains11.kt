/*
 * Handles a metric domains response. When the body holds a non-empty domain list, it serializes
 * the list to JSON with Gson and stores it under the metric_api_url preference. It then logs the
 * call with its elapsed time and error message. A null response, a null body or an empty list
 * skips the write, but the call is still logged.
 */
package com.free.vpn.proxy.hotspot.data.remote

import com.free.vpn.proxy.hotspot.ApiResponse
import com.free.vpn.proxy.hotspot.ConfigStore
import com.free.vpn.proxy.hotspot.ContextUtils
import com.free.vpn.proxy.hotspot.errorMessage
import com.free.vpn.proxy.hotspot.StringListTypeToken
import com.free.vpn.proxy.hotspot.data.model.analytics.InternalApiEndpointType
import com.free.vpn.proxy.hotspot.data.model.analytics.InternalApiType
import com.free.vpn.proxy.hotspot.data.model.config.DomainsConfig
import com.google.gson.Gson

internal class RemoteRepositorySyncMetricApiDomains11(
    private val domain: String,
    private val startTime: Long
) : Function1<ApiResponse<DomainsConfig>?, Unit> {

    override fun invoke(resp: ApiResponse<DomainsConfig>?) {
        resp?.body()?.let {
            it.domains
                ?.takeIf { it.isNotEmpty() }
                ?.let { domains ->
                    // Store the domain list as JSON in the preferences
                    try {
                        // Any exception during serialization or the write is caught and printed,
                        // so the event log below still runs.
                        val type = StringListTypeToken().type
                        val json = Gson().toJson(domains, type)
                        if (json != null) {
                            val editor = ConfigStore.prefs.edit()
                            editor.putString("metric_api_url", json)
                            editor.apply()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
        }

        // The elapsed time runs from the startTime given at construction to the moment this
        // callback runs.
        ContextUtils.logApiEvent(
            domain,
            InternalApiType.GET_APP_CONFIG,
            InternalApiEndpointType.MetricDomainsList,
            resp,
            System.currentTimeMillis() - startTime,
            resp?.errorMessage().orEmpty()
        )
    }
}
