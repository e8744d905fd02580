package com.free.vpn.proxy.hotspot.data.remote

import org.reactivestreams.Publisher as ServiceMarker
import io.reactivex.Flowable
import java.util.concurrent.atomic.AtomicInteger

internal class OrderIdfaRetryMapper(
    private val tryCounter: AtomicInteger,
) : (Flowable<Throwable>) -> ServiceMarker<*> {
    override fun invoke(retryHandler: Flowable<Throwable>): ServiceMarker<*> {
        // This builds a new handler per call, and each one increments the same tryCounter.
        return retryHandler.flatMap(OrderIdfaRetryHandler(tryCounter))
    }
}
