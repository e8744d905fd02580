/*
 * Handles an account-domains response. When the body holds a non-empty domain list, the list is
 * turned into JSON and saved in ConfigStore preferences under acc_api_urls. The call is then
 * logged as an API event with its duration. A storage failure is only printed, so the logging
 * still runs.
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

internal class SyncAccountApiDomainsSuccessLambda(
    private val domain: String,
    private val startTime: Long,
) : Function1<ApiResponse<DomainsConfig>?, Unit> {
    override fun invoke(om: ApiResponse<DomainsConfig>?) {
        // A null response, body or list, or an empty list, stores nothing and keeps the saved
        // value.
        om?.body()?.domains?.takeIf { it.isNotEmpty() }?.let {
            try {
                // StringListTypeToken supplies the generic list type, so Gson writes the domains
                // as a list of strings.
                Gson().toJson(it, StringListTypeToken().type)?.let { json ->
                    val editor = ConfigStore.prefs.edit()
                    editor.putString("acc_api_urls", json)
                    editor.apply()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Runs whether or not anything was stored; the error text is the response's errorMessage,
        // or empty when om is null.
        ContextUtils.logApiEvent(
            domain,
            InternalApiType.GET_APP_CONFIG,
            InternalApiEndpointType.AccountDomainsList,
            om,
            System.currentTimeMillis() - startTime,
            om?.errorMessage.orEmpty(),
        )
    }
}
