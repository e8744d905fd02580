/*
 * Adapts retryWhen's error stream for logout: each incoming Throwable goes through a
 * LogoutRetryHandler sharing the caller's tryCounter.
 */
package com.free.vpn.proxy.hotspot.data.remote

import org.reactivestreams.Publisher
import io.reactivex.Flowable
import java.util.concurrent.atomic.AtomicInteger

internal class LogoutRetryMapper(
    private val tryCounter: AtomicInteger,
) : (Flowable<Throwable>) -> Publisher<*> {
    override fun invoke(retryHandler: Flowable<Throwable>): Publisher<*> =
        retryHandler.flatMap(LogoutRetryHandler(tryCounter))
}
