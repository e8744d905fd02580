/*
 * Feeds each throwable from the retryWhen error stream through one ConfirmationCodeRetryError and
 * flattens the publishers it returns.
 */
package com.free.vpn.proxy.hotspot.data.remote

import org.reactivestreams.Publisher
import io.reactivex.Flowable
import java.util.concurrent.atomic.AtomicInteger

internal class ConfirmationCodeRetryHandler(private val tryCounter: AtomicInteger) :
    (Flowable<Throwable>) -> Publisher<*> {

    override fun invoke(retryHandler: Flowable<Throwable>): Publisher<*> {
        val retryError = ConfirmationCodeRetryError(tryCounter)
        // This one retryError serves every error, and all of them share tryCounter.
        return retryHandler.flatMap { retryError(it) }
    }
}
