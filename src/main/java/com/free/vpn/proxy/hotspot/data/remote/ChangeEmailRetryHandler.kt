/*
 * Decides what to do after each change-email error: it increments the shared counter and compares
 * the result with the number of API hosts in AccountRepository.apiList.
 */
package com.free.vpn.proxy.hotspot.data.remote

import com.free.vpn.proxy.hotspot.ComposeUtils
import com.free.vpn.proxy.hotspot.ErrorFlowable
import org.reactivestreams.Publisher
import io.reactivex.Flowable
import java.util.concurrent.atomic.AtomicInteger

internal class ChangeEmailRetryHandler(
        private val tryCounter: AtomicInteger
) : (Throwable) -> Publisher<*> {

    override fun invoke(throwable: Throwable): Publisher<*> {
        val size = AccountRepository.apiList.size
        val value = tryCounter.incrementAndGet()

        // Retry while untried API hosts remain, otherwise emit the error
        return when {
            // With three hosts and the counter at 0, errors one and two give 1 and 2, and each
            // emits an item that asks for another try; error three gives 3 and takes the
            // ErrorFlowable branch.
            value < size -> Flowable.just(1)
            else -> ErrorFlowable(ComposeUtils.transientErrorResult(tryCounter, 0, 2, throwable), 1)
        }
    }
}
