package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.analytics.InternalApiEndpointType
import com.free.vpn.proxy.hotspot.data.model.analytics.InternalApiType
import java.util.concurrent.atomic.AtomicLong
import kotlin.Result

suspend fun fetchAppConfig(
    repository: ConfigInitializer,
    tokens: List<String>,
    index: Int,
    appId: String,
    startTime: AtomicLong
): Result<ApiResponse> {
    // index must lie within tokens, otherwise this throws IndexOutOfBoundsException.
    val token = tokens[index]

    val result = resultOf {
        appConfigCall(repository, token, appId)
    }

    // Both outcomes are logged with milliseconds elapsed since startTime; success records the
    // response status, failure the mapped error.
    if (result.isSuccess) {
        val value = result.getOrThrow()
        ApiAnalytics.logApiCall(
            token,
            InternalApiType.GET_APP_CONFIG,
            InternalApiEndpointType.SubscriptionScreenConfig,
            value,
            System.currentTimeMillis() - startTime.get(),
            value.code().asApiStatus()
        )
    } else {
        result.exceptionOrNull()?.let {
            ApiAnalytics.logApiCall(
                token,
                InternalApiType.GET_APP_CONFIG,
                InternalApiEndpointType.SubscriptionScreenConfig,
                null,
                System.currentTimeMillis() - startTime.get(),
                it.asApiError()
            )
        }
    }
    // The result is returned unchanged after logging.
    return result
}
