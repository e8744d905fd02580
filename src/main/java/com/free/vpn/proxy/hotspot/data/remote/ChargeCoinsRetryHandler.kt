/*
 * Decides after each charge-coins failure whether to try again. It raises the shared counter and
 * returns either a one-item Flowable, which makes retryWhen resubscribe, or an ErrorFlowable,
 * which ends the chain.
 */
package com.free.vpn.proxy.hotspot.data.remote

import com.free.vpn.proxy.hotspot.ComposeUtils
import com.free.vpn.proxy.hotspot.ErrorFlowable
import org.reactivestreams.Publisher as ServiceMarker
import io.reactivex.Flowable
import java.util.concurrent.atomic.AtomicInteger

internal class ChargeCoinsRetryHandler(private val tryCounter: AtomicInteger) :
    (Throwable) -> ServiceMarker<*> {

    override fun invoke(ex: Throwable): ServiceMarker<*> {
        // Example: with three entries in apiList, successive failures give 1 and 2, which retry,
        // then 3, which stops, so there are at most three attempts.
        val c = tryCounter.incrementAndGet()

        // Retry while there are API hosts left to try, otherwise emit the error
        return if (c < AccountRepository.apiList.size) {
            Flowable.just(1)
        } else {
            ErrorFlowable(ComposeUtils.errorSupplier(tryCounter, 0, 6, ex), 1)
        }
    }
}
