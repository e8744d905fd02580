/*
 * Decides per error whether to retry: it increments the shared counter and emits one item while
 * the count stays below apiList.size, otherwise it rethrows the error.
 */
package com.free.vpn.proxy.hotspot.data.remote

import org.reactivestreams.Publisher
import io.reactivex.Flowable
import java.util.concurrent.atomic.AtomicInteger

internal class SyncAccountApiDomainsRetryLambda(
    private val tryCounter: AtomicInteger,
    private val apiList: List<String>,
) : Function1<Throwable, Publisher<*>> {
    /**
     * With three entries and a zeroed counter, failures one and two give counts 1 and 2 and retry;
     * the third gives 3 and fails.
     */
    override fun invoke(ex: Throwable): Publisher<*> =
        if (tryCounter.incrementAndGet() < apiList.size)
            Flowable.just(1)
        else
            Flowable.error<Int> { ex }
}
