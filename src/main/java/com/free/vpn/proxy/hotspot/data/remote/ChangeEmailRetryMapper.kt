/*
 * Passes the error stream that retryWhen supplies through flatMap, so each error goes to a
 * ChangeEmailRetryHandler sharing this counter, which turns it into a retry signal or a final
 * error.
 */
package com.free.vpn.proxy.hotspot.data.remote

import org.reactivestreams.Publisher
import io.reactivex.Flowable
import java.util.concurrent.atomic.AtomicInteger

internal class ChangeEmailRetryMapper(
        private val tryCounter: AtomicInteger
) : (Flowable<Throwable>) -> Publisher<*> {

    override fun invoke(retryHandler: Flowable<Throwable>): Publisher<*> {
        val _throwable = ChangeEmailRetryHandler(tryCounter)

        return retryHandler.flatMap(LambdaAdapter(_throwable, 5))
    }
}
