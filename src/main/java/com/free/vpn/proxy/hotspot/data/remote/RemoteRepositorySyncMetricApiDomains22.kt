/*
 * Turns the error stream from retryWhen into retry signals by flat-mapping each error through
 * RemoteRepositorySyncMetricApiDomains221. An emission from the returned Flowable resubscribes the
 * source, and an error ends the chain.
 */
package com.free.vpn.proxy.hotspot.data.remote

import io.reactivex.Flowable
import java.util.concurrent.atomic.AtomicInteger

internal class RemoteRepositorySyncMetricApiDomains22(
    private val tryCounter: AtomicInteger,
    private val apiList: List<String>
) : Function1<Flowable<Throwable>, Flowable<*>> {

    override fun invoke(retryHandler: Flowable<Throwable>): Flowable<*> {
        return retryHandler.flatMap(
            LambdaAdapter(
                RemoteRepositorySyncMetricApiDomains221(tryCounter, apiList),
                9
            )
        )
    }
}
