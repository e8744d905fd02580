/*
 * Decides for each ORDER_IDFA failure whether retryWhen tries again: the shared counter is
 * incremented and compared with the apiList size.
 */
package com.free.vpn.proxy.hotspot.data.remote

import com.free.vpn.proxy.hotspot.ComposeUtils
import com.free.vpn.proxy.hotspot.ErrorFlowable
import org.reactivestreams.Publisher
import io.reactivex.Flowable
import java.util.concurrent.atomic.AtomicInteger

internal class OrderIdfaRetryHandler(
    private val tryCounter: AtomicInteger,
) : (Throwable) -> Publisher<*> {
    override fun invoke(ex: Throwable): Publisher<*> {
        val attempts = tryCounter.incrementAndGet()
        val fallbackCount = AccountRepository.apiList.size
        // With two apiList entries, the first failure returns Flowable.just(1), which makes
        // retryWhen resubscribe, and the second builds ErrorFlowable; with an empty apiList even
        // the first failure builds it.
        return if (attempts < fallbackCount) {
            Flowable.just(1)
        } else {
            ErrorFlowable(ComposeUtils.errorSupplier(tryCounter, 0, 15, ex), 1)
        }
    }
}
