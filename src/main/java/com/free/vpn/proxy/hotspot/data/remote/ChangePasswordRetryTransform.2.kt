/*
 * Turns the error stream that retryWhen supplies into retry signals: each error goes through a
 * decision that shares the try counter and either resubscribes or ends with an error.
 */
package com.free.vpn.proxy.hotspot.data.remote

import org.reactivestreams.Publisher
import io.reactivex.Flowable
import java.util.concurrent.atomic.AtomicInteger

internal class ChangePasswordRetryTransform(private val tryCounter: AtomicInteger): (Flowable<Throwable>) -> Publisher<*> {
    override fun invoke(retryHandler: Flowable<Throwable>): Publisher<*> {
        val retryDecision = ChangePasswordRetryDecision(tryCounter)
        return retryHandler.flatMap(LambdaAdapter(retryDecision, 9))
    }
}
