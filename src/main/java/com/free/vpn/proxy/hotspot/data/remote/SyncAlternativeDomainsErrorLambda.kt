/*
 * Logs a failed app-domain-list fetch as an API event, with the milliseconds elapsed since
 * startTime and the error's text.
 */
package com.free.vpn.proxy.hotspot.data.remote

import com.free.vpn.proxy.hotspot.ContextUtils
import com.free.vpn.proxy.hotspot.data.model.analytics.InternalApiEndpointType
import com.free.vpn.proxy.hotspot.data.model.analytics.InternalApiType

internal class SyncAlternativeDomainsErrorLambda(
    private val domain: String,
    private val startTime: Long,
) : Function1<Throwable?, Unit> {
    override fun invoke(e: Throwable?) {
        // Passes no response because the call failed; when the message is null, the throwable's
        // simple class name is used instead.
        ContextUtils.logApiEvent(
            domain,
            InternalApiType.GET_APP_CONFIG,
            InternalApiEndpointType.AppDomainList,
            null,
            System.currentTimeMillis() - startTime,
            e?.message ?: e!!.javaClass.simpleName,
        )
    }
}
