/*
 * Builds the same chain as RemoteRepositorySyncAlternativeDomains2 for metric domains, with
 * different adapter arguments. Success resets the shared try counter through ConditionalSingle.
 * Errors go to retryWhen, which retries while the tries stay below the size of apiList.
 */
package com.free.vpn.proxy.hotspot.data.remote

import io.reactivex.SingleSource
import com.free.vpn.proxy.hotspot.ConditionalSingle
import com.free.vpn.proxy.hotspot.data.model.config.DomainsConfig
import io.reactivex.Single
import java.util.concurrent.atomic.AtomicInteger

internal class RemoteRepositorySyncMetricApiDomains2(
    private val tryCounter: AtomicInteger,
    private val apiList: List<String>
) : Function1<Single<DomainsConfig>, SingleSource<DomainsConfig>> {

    override fun invoke(source: Single<DomainsConfig>): SingleSource<DomainsConfig> =
        ConditionalSingle(source, LambdaAdapter(RemoteRepositorySyncMetricApiDomains21(tryCounter), 18), 2)
            .retryWhen(LambdaAdapter(RemoteRepositorySyncMetricApiDomains22(tryCounter, apiList), 8))
}
