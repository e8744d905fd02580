/*
 * Adds retry behavior to a domains Single: a success zeroes the shared counter, and errors go
 * through a handler that resubscribes until apiList is exhausted.
 */
package com.free.vpn.proxy.hotspot.data.remote

import io.reactivex.SingleSource
import com.free.vpn.proxy.hotspot.data.model.config.DomainsConfig
import io.reactivex.Single
import java.util.concurrent.atomic.AtomicInteger

internal class SyncAlternativeDomainsLambda(
    private val tryCounter: AtomicInteger,
    private val apiList: List<String>,
) : Function1<Single<DomainsConfig>, SingleSource<DomainsConfig>> {
    override fun invoke(source: Single<DomainsConfig>): SingleSource<DomainsConfig> {
        // The reset is upstream of retryWhen, so every resubscribed attempt carries it and a
        // success on a later attempt also clears the count.
        return source.doOnSuccess(SyncAlternativeDomainsResetLambda(tryCounter))
            .retryWhen(SyncAlternativeDomainsRetryHandlerLambda(tryCounter, apiList))
    }
}
