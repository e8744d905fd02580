/*
 * Wraps a DomainsConfig single in a retry chain built around one shared try counter. On success,
 * the callback handed to ConditionalSingle resets the counter. On error, retryWhen consults a
 * handler that compares the counter with the size of apiList.
 */
package com.free.vpn.proxy.hotspot.data.remote

import io.reactivex.SingleSource
import com.free.vpn.proxy.hotspot.ConditionalSingle
import com.free.vpn.proxy.hotspot.data.model.config.DomainsConfig
import io.reactivex.Single
import java.util.concurrent.atomic.AtomicInteger

internal class RemoteRepositorySyncAlternativeDomains2(
    private val tryCounter: AtomicInteger,
    private val apiList: List<String>
) : Function1<Single<DomainsConfig>, SingleSource<DomainsConfig>> {
    override fun invoke(source: Single<DomainsConfig>): SingleSource<DomainsConfig> {
        // Both callbacks share tryCounter, so a reset after one success restarts the retry budget
        // for any later error.
        return ConditionalSingle(source, LambdaAdapter(RemoteRepositorySyncMetricApiDomains21(tryCounter), 17), 2)
            .retryWhen(LambdaAdapter(RemoteRepositorySyncMetricApiDomains22(tryCounter, apiList), 6))
    }
}
