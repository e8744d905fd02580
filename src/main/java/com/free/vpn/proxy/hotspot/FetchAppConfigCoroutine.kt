/*
 * Fetches the app config with one token from a list and keeps any thrown exception inside a
 * Result. It logs the call with its outcome and elapsed time, then returns the Result unchanged
 * for the caller to handle. startTime is shared and read only when logging, so the logged duration
 * counts from whatever time the caller stored there.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.analytics.InternalApiEndpointType
import com.free.vpn.proxy.hotspot.data.model.analytics.InternalApiType
import com.google.gson.JsonObject
import java.util.concurrent.atomic.AtomicLong
import kotlin.Result

suspend fun fetchAppConfig(
    repository: ConfigInitializer,
    tokens: List<String>,
    index: Int,
    appId: String,
    startTime: AtomicLong
): Result<ApiResponse<JsonObject>> {
    // index must lie within tokens. This lookup sits outside runCatching, so an out-of-range index
    // throws instead of producing a failed Result.
    val token = tokens[index]

    val result = runCatching {
        appConfigCall(repository, token, appId)
    }

    // Both outcomes are logged with milliseconds elapsed since startTime; success records the
    // response headers, failure the error.
    if (result.isSuccess) {
        val value = result.getOrThrow()
        ContextUtils.logInternalApi(
            token,
            InternalApiType.GET_APP_CONFIG,
            InternalApiEndpointType.SubscriptionScreenConfig,
            value,
            System.currentTimeMillis() - startTime.get(),
            ViewUtils2.extractHeaders(value.headers())
        )
    } else {
        result.exceptionOrNull()?.let {
            ContextUtils.logInternalApi(
                token,
                InternalApiType.GET_APP_CONFIG,
                InternalApiEndpointType.SubscriptionScreenConfig,
                null,
                System.currentTimeMillis() - startTime.get(),
                ViewUtils2.extractError(it)
            )
        }
    }
    return result
}
