package com.free.vpn.proxy.hotspot.data.remote

import com.free.vpn.proxy.hotspot.ComposeUtils
import com.free.vpn.proxy.hotspot.ErrorFlowable
import org.reactivestreams.Publisher
import io.reactivex.Flowable
import java.util.concurrent.atomic.AtomicInteger

// Retries while there is another API host left to try, otherwise emits the error.
internal class ChangePasswordRetryDecision(private val tryCounter: AtomicInteger): (Throwable) -> Publisher<*> {
    /**
     * The counter counts failures: with three hosts, failures one and two retry, and the third
     * emits the error instead.
     */
    override fun invoke(ex: Throwable): Publisher<*> = if (tryCounter.incrementAndGet() < AccountRepository.apiList.size) {
        Flowable.just(1)
    } else {
        val errorSupplier = ComposeUtils.transientErrorResult(tryCounter, 0, 4, ex)
        ErrorFlowable(errorSupplier, 1)
    }
}
