/*
 * Logs the outcome of an updates config call as an app config event, with the response, which may
 * be null, and the milliseconds elapsed since startTime.
 */
package com.free.vpn.proxy.hotspot.data.remote

import com.free.vpn.proxy.hotspot.ApiResponse
import com.free.vpn.proxy.hotspot.ContextUtils
import com.free.vpn.proxy.hotspot.errorMessage
import com.free.vpn.proxy.hotspot.data.model.analytics.InternalApiEndpointType
import com.free.vpn.proxy.hotspot.data.model.analytics.InternalApiType
import com.free.vpn.proxy.hotspot.data.model.config.UpdateConfig

internal class RemoteRepositorySyncUpdatesConfig13(
    private val domain: String,
    private val startTime: Long
) : Function1<ApiResponse<UpdateConfig>?, Unit> {

    override fun invoke(resp: ApiResponse<UpdateConfig>?) {
        // A null response skips errorMessage through the safe call, and orEmpty turns the
        // resulting null into an empty string.
        ContextUtils.logApiEvent(
            domain,
            InternalApiType.GET_APP_CONFIG,
            InternalApiEndpointType.UpdateConfig,
            resp,
            System.currentTimeMillis() - startTime,
            resp?.errorMessage().orEmpty()
        )
    }

}
