/*
 * Fetches the FAQ config for the entry of items at the given index through repository.getFaqConfig
 * with the tag. Both success and failure are reported to ContextUtils.logInternalApi. Each report
 * carries the time elapsed since the shared startTime and an error built from the response's error
 * body or the thrown exception. The caller gets either the response body as FaqConfig or the
 * failure.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.analytics.InternalApiEndpointType
import com.free.vpn.proxy.hotspot.data.model.analytics.InternalApiType
import com.free.vpn.proxy.hotspot.data.model.config.FaqConfig
import java.util.concurrent.atomic.AtomicLong

class FetchFaqConfigSuspend(
    private val items: List<String>,
    private val repository: ConfigInitializer,
    private val tag: String,
    private val startTime: AtomicLong,
) {
    suspend fun fetchFaqConfig(index: Int): Result<FaqConfig?> {
        // An index outside items throws here, outside the runCatchingSuspend wrapper.
        val item = items[index]
        val result = Constants.runCatchingSuspend { repository.getFaqConfig(item, tag) }
        result.onSuccess { response ->
            ContextUtils.logInternalApi(
                item,
                InternalApiType.GET_APP_CONFIG,
                InternalApiEndpointType.FaqConfig,
                response,
                System.currentTimeMillis() - startTime.get(),
                ApiErrors.fromErrorBody(response.errorBody()),
            )
        }.onFailure { exception ->
            ContextUtils.logInternalApi(
                item,
                InternalApiType.GET_APP_CONFIG,
                InternalApiEndpointType.FaqConfig,
                null,
                System.currentTimeMillis() - startTime.get(),
                ApiErrors.fromThrowable(exception),
            )
        }
        // The cast allows null, so a missing body becomes a successful null result.
        return result.map { response -> response.body as FaqConfig? }
    }
}
