/*
 * Logs a failed account-domains fetch as an API event, with the milliseconds elapsed since
 * startTime and the error's text.
 */
package com.free.vpn.proxy.hotspot.data.remote

import com.free.vpn.proxy.hotspot.ContextUtils
import com.free.vpn.proxy.hotspot.data.model.analytics.InternalApiEndpointType
import com.free.vpn.proxy.hotspot.data.model.analytics.InternalApiType

internal class SyncAccountApiDomainsErrorLambda(
    private val domain: String,
    private val startTime: Long,
) : Function1<Throwable?, Unit> {
    override fun invoke(e: Throwable?) {
        // No response is passed because the call failed; the text falls back to the throwable's
        // simple class name when its message is null.
        ContextUtils.logApiEvent(
            domain,
            InternalApiType.GET_APP_CONFIG,
            InternalApiEndpointType.AccountDomainsList,
            null,
            System.currentTimeMillis() - startTime,
            e?.message ?: e!!.javaClass.simpleName,
        )
    }
}
