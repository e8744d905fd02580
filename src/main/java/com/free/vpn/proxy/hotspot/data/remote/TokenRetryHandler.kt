/*
 * Feeds each throwable from the retryWhen error stream through one TokenRetryError on the shared
 * counter and flattens the returned publishers.
 */
package com.free.vpn.proxy.hotspot.data.remote

import org.reactivestreams.Publisher
import io.reactivex.Flowable
import java.util.concurrent.atomic.AtomicInteger

internal class TokenRetryHandler(private val tryCounter: AtomicInteger) :
    (Flowable<Throwable>) -> Publisher<*> {

    override fun invoke(retryHandler: Flowable<Throwable>): Publisher<*> {
        val retryError = TokenRetryError(tryCounter)
        return retryHandler.flatMap { retryError(it) }
    }
}
