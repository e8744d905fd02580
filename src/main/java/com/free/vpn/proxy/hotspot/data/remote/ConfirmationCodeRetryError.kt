/*
 * Decides for each failed confirmation-code attempt whether to signal a retry or return an
 * ErrorFlowable built from transientErrorResult, the counter and the throwable.
 */
package com.free.vpn.proxy.hotspot.data.remote

import com.free.vpn.proxy.hotspot.ErrorFlowable
import org.reactivestreams.Publisher
import com.free.vpn.proxy.hotspot.transientErrorResult
import io.reactivex.Flowable
import java.util.concurrent.atomic.AtomicInteger

internal class ConfirmationCodeRetryError(private val tryCounter: AtomicInteger) :
    (Throwable) -> Publisher<*> {

    // Retries while untried API endpoints remain, then fails with the original error.
    override fun invoke(ex: Throwable): Publisher<*> {
        // The count goes up before the check. With three apiList entries, failures one and two
        // retry and the third does not.
        return if (tryCounter.incrementAndGet() < AccountRepository.apiList.size) {
            Flowable.just(1)
        } else {
            transientErrorResult(tryCounter, 0, 12, ex)
                .let {
                    ErrorFlowable(it, 1)
                }
        }
    }
}
