/*
 * Logs a failed updates config call with no response and the milliseconds elapsed since startTime.
 * It records the error's message or, when there is none, the simple name of the exception class.
 */
package com.free.vpn.proxy.hotspot.data.remote

import com.free.vpn.proxy.hotspot.ContextUtils
import com.free.vpn.proxy.hotspot.data.model.analytics.InternalApiEndpointType
import com.free.vpn.proxy.hotspot.data.model.analytics.InternalApiType

internal class RemoteRepositorySyncUpdatesConfig14(
    private val domain: String,
    private val startTime: Long
) : Function1<Throwable, Unit> {

    override fun invoke(err: Throwable) {
        ContextUtils.logApiEvent(
            domain,
            InternalApiType.GET_APP_CONFIG,
            InternalApiEndpointType.UpdateConfig,
            null,
            System.currentTimeMillis() - startTime,
            err.message ?: err.javaClass.simpleName
        )
    }
}
