package com.free.vpn.proxy.hotspot.data.remote

import org.reactivestreams.Publisher as StreamSource
import io.reactivex.Flowable
import java.util.concurrent.atomic.AtomicInteger

internal class TokenRetryHandler(private val tryCounter: AtomicInteger) :
    (Flowable<Throwable>) -> StreamSource<*> {

    /**
     * Every TokenRetryError built here shares tryCounter, so retries count across the whole
     * stream.
     */
    override fun invoke(retryHandler: Flowable<Throwable>): StreamSource<*> {
        val retryError = TokenRetryError(tryCounter)
        return retryHandler.flatMap { retryError(it) }
    }
}
