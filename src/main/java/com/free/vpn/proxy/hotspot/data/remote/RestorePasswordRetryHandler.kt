/*
 * Feeds each error from the restore Single's retry stream into RestorePasswordRetryDecision, which
 * shares this handler's attempt counter.
 */
package com.free.vpn.proxy.hotspot.data.remote

import org.reactivestreams.Publisher
import io.reactivex.Flowable
import java.util.concurrent.atomic.AtomicInteger

class RestorePasswordRetryHandler(
    private val tryCounter: AtomicInteger
) : (Flowable<Throwable>) -> Publisher<*> {
    override fun invoke(source: Flowable<Throwable>): Publisher<*> {
        val retryDecision = RestorePasswordRetryDecision(tryCounter)
        // flatMap maps every error to the decision's publisher and merges the results.
        return source.flatMap(LambdaAdapter(retryDecision, 3))
    }
}
