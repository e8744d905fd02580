/*
 * Decides for each failed token attempt whether to signal a retry or return an ErrorFlowable built
 * from transientErrorResult, the counter and the throwable.
 */
package com.free.vpn.proxy.hotspot.data.remote

import com.free.vpn.proxy.hotspot.ErrorFlowable
import org.reactivestreams.Publisher
import com.free.vpn.proxy.hotspot.transientErrorResult
import io.reactivex.Flowable
import java.util.concurrent.atomic.AtomicInteger

internal class TokenRetryError(private val tryCounter: AtomicInteger) :
    (Throwable) -> Publisher<*> {

    // Retries while untried API endpoints remain, then fails with the original error.
    override fun invoke(ex: Throwable): Publisher<*> {
        // The count goes up before the check. With two apiList entries, the first failure retries
        // and the second stops.
        return if (tryCounter.incrementAndGet() < AccountRepository.apiList.size) {
            Flowable.just(1)
        } else {
            transientErrorResult(tryCounter, 0, 13, ex)
                .let {
                    ErrorFlowable(it, 1)
                }
        }
    }
}
