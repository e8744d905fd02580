package com.free.vpn.proxy.hotspot.data.remote

import com.free.vpn.proxy.hotspot.ComposeUtils
import com.free.vpn.proxy.hotspot.ErrorFlowable
import org.reactivestreams.Publisher
import io.reactivex.Flowable
import java.util.concurrent.atomic.AtomicInteger

// Retries while there is another API host left to try, otherwise emits the error.
internal class ChangePhoneRetryDecision(private val tryCounter: AtomicInteger): (Throwable) -> Publisher<*> {
    /**
     * Retries while the incremented count stays below the host count; with two hosts, only the
     * first failure is retried.
     */
    override fun invoke(ex: Throwable): Publisher<*> = if (tryCounter.incrementAndGet() < AccountRepository.apiList.size) {
        Flowable.just(1)
    } else {
        val errorSupplier = ComposeUtils.transientErrorResult(tryCounter, 0, 5, ex)
        ErrorFlowable(errorSupplier, 1)
    }
}
