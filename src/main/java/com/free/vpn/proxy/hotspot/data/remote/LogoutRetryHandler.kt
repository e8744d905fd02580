package com.free.vpn.proxy.hotspot.data.remote

import com.free.vpn.proxy.hotspot.ComposeUtils
import com.free.vpn.proxy.hotspot.ErrorFlowable
import org.reactivestreams.Publisher
import io.reactivex.Flowable
import java.util.concurrent.atomic.AtomicInteger

internal class LogoutRetryHandler(
    private val tryCounter: AtomicInteger,
) : (Throwable) -> Publisher<*> {
    override fun invoke(ex: Throwable): Publisher<*> {
        val attempts = tryCounter.incrementAndGet()
        val fallbackCount = AccountRepository.apiList.size
        // The count persists across failures, so with three apiList entries, failures one and two
        // return Flowable.just(1) and the third builds ErrorFlowable.
        return if (attempts < fallbackCount) {
            Flowable.just(1)
        } else {
            ErrorFlowable(ComposeUtils.errorSupplier(tryCounter, 0, 14, ex), 1)
        }
    }
}
