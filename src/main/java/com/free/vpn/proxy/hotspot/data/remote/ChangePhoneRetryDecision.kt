package com.free.vpn.proxy.hotspot.data.remote

import com.free.vpn.proxy.hotspot.ComposeUtils
import com.free.vpn.proxy.hotspot.ErrorFlowable
import org.reactivestreams.Publisher as ServiceMarker
import io.reactivex.Flowable
import java.util.concurrent.atomic.AtomicInteger

// Retries while there is another API host left to try, otherwise emits the error.
internal class ChangePhoneRetryDecision(private val tryCounter: AtomicInteger): (Throwable) -> ServiceMarker<*> {
    /**
     * Retries while the incremented count stays below the host count; with two hosts, only the
     * first failure is retried.
     */
    override fun invoke(ex: Throwable): ServiceMarker<*> = if (tryCounter.incrementAndGet() < AccountRepository.apiList.size) {
        Flowable.just(1)
    } else {
        val errorSupplier = ComposeUtils.transientErrorResult(tryCounter, 0, 5, ex)
        ErrorFlowable(errorSupplier, 1)
    }
}
