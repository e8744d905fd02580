/*
 * Adapts retryWhen's error stream for ORDER_IDFA: each Throwable is flatMapped through an
 * OrderIdfaRetryHandler built on the same shared tryCounter.
 */
package com.free.vpn.proxy.hotspot.data.remote

import org.reactivestreams.Publisher
import io.reactivex.Flowable
import java.util.concurrent.atomic.AtomicInteger

internal class OrderIdfaRetryMapper(
    private val tryCounter: AtomicInteger,
) : (Flowable<Throwable>) -> Publisher<*> {
    override fun invoke(retryHandler: Flowable<Throwable>): Publisher<*> {
        return retryHandler.flatMap(OrderIdfaRetryHandler(tryCounter))
    }
}
