package com.free.vpn.proxy.hotspot.data.remote

import com.free.vpn.proxy.hotspot.ComposeUtils
import com.free.vpn.proxy.hotspot.ErrorFlowable
import org.reactivestreams.Publisher as ServiceMarker
import io.reactivex.Flowable
import java.util.concurrent.atomic.AtomicInteger

internal class RegisterSubscriptionRetryHandler(
    private val tryCounter: AtomicInteger,
) : (Throwable) -> ServiceMarker<*> {
    override fun invoke(ex: Throwable): ServiceMarker<*> {
        // incrementAndGet counts this failure before the comparison. With two apiList entries, the
        // first failure takes Flowable.just(1) and the second takes ErrorFlowable.
        val attempts = tryCounter.incrementAndGet()
        val fallbackCount = AccountRepository.apiList.size
        return if (attempts < fallbackCount) {
            Flowable.just(1)
        } else {
            ErrorFlowable(ComposeUtils.errorSupplier(tryCounter, 0, 16, ex), 1)
        }
    }
}
