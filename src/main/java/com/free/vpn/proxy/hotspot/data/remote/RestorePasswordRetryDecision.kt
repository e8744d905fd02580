/*
 * Decides, for each error from a restore attempt, whether to resubscribe, by bumping the shared
 * attempt counter.
 */
package com.free.vpn.proxy.hotspot.data.remote

import com.free.vpn.proxy.hotspot.ComposeUtils
import com.free.vpn.proxy.hotspot.ErrorFlowable
import org.reactivestreams.Publisher
import io.reactivex.Flowable
import java.util.concurrent.atomic.AtomicInteger

class RestorePasswordRetryDecision(
    private val tryCounter: AtomicInteger
) : (Throwable) -> Publisher<*> {
    override fun invoke(ex: Throwable): Publisher<*> {
        // Retry once per known API endpoint, then fail with the last error
        return if (tryCounter.incrementAndGet() < AccountRepository.apiList.size) {
            // With three entries in apiList, for example, the first two failures give counts 1 and
            // 2 and retry, while the third gives 3 and falls to the else branch.
            Flowable.just(1)
        } else {
            val errorSupplier = ComposeUtils.callableOf(tryCounter, 0, 17, ex)
            val bufferSize = Flowable.bufferSize()
            ErrorFlowable(errorSupplier, 1)
        }
    }
}
