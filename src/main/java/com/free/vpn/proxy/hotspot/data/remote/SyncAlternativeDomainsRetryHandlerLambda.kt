/*
 * Supplies the retryWhen handler: each error is flat-mapped through
 * SyncAlternativeDomainsRetryLambda, whose item means resubscribe and whose error stops retrying.
 */
package com.free.vpn.proxy.hotspot.data.remote

import org.reactivestreams.Publisher
import io.reactivex.Flowable
import java.util.concurrent.atomic.AtomicInteger

internal class SyncAlternativeDomainsRetryHandlerLambda(
    private val tryCounter: AtomicInteger,
    private val apiList: List<String>,
) : Function1<Flowable<Throwable>, Publisher<*>> {
    override fun invoke(retryHandler: Flowable<Throwable>): Publisher<*> =
        retryHandler.flatMap(SyncAlternativeDomainsRetryLambda(tryCounter, apiList))
}
