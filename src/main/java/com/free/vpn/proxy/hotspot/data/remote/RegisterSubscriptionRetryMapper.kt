/*
 * Adapts retryWhen's error stream for subscription registration: each Throwable is flatMapped
 * through a RegisterSubscriptionRetryHandler sharing the caller's tryCounter.
 */
package com.free.vpn.proxy.hotspot.data.remote

import org.reactivestreams.Publisher as ServiceMarker
import io.reactivex.Flowable
import java.util.concurrent.atomic.AtomicInteger

internal class RegisterSubscriptionRetryMapper(
    private val tryCounter: AtomicInteger,
) : (Flowable<Throwable>) -> ServiceMarker<*> {
    override fun invoke(retryHandler: Flowable<Throwable>): ServiceMarker<*> {
        return retryHandler.flatMap(RegisterSubscriptionRetryHandler(tryCounter))
    }
}
