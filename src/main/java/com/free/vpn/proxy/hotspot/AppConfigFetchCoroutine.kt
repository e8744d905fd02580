/*
 * Requests the app config from one host in a host list, logs the outcome as an internal API call,
 * and returns either the config body or the failure. The caller owns the host list and the start
 * time, and hostIndex must be a valid index into hosts.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.analytics.InternalApiEndpointType
import com.free.vpn.proxy.hotspot.data.model.analytics.InternalApiType
import com.free.vpn.proxy.hotspot.data.model.config.AppConfig
import java.util.concurrent.atomic.AtomicLong

internal suspend fun fetchAppConfigForHost(
    hostIndex: Int,
    hosts: List<String>,
    client: ConfigInitializer,
    region: String,
    startTime: AtomicLong,
): Result<AppConfig> {
    // Exceptions from the request are captured in the Result instead of thrown, so a failed
    // request is logged below instead of propagating.
    val result = DimensionUtils.runCatchingSuspend {
        client.requestAppConfig(hosts[hostIndex], region)
    }
    val apiResponse =
        result.getOrNull()
    if (apiResponse != null) {
        ContextUtils.logInternalApi(
            url = hosts[hostIndex],
            type = InternalApiType.GET_APP_CONFIG,
            endpointType =InternalApiEndpointType.MainAppConfig,
            response = apiResponse,
            duration = System.currentTimeMillis() - startTime.get(),
            headers = ViewUtils2.extractHeaders(apiResponse.headers())
        )
    }
    // Duration is measured against the caller's startTime, which is read again at log time.
    result.exceptionOrNull()?.let {
        ContextUtils.logInternalApi(
            url = hosts[hostIndex],
            type = InternalApiType.GET_APP_CONFIG,
            endpointType =InternalApiEndpointType.MainAppConfig,
            response = null,
            duration = System.currentTimeMillis() - startTime.get(),
            headers = ViewUtils2.extractError(it)
        )
    }
    // On success the response body is cast to AppConfig. On failure the original exception passes
    // through unchanged.
    return result.fold(
        onSuccess = {
            Result.success(it.body() as AppConfig)
        },
        onFailure = {
            Result.failure(it)
        }
    )
}
