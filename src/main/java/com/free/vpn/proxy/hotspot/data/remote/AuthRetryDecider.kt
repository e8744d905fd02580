package com.free.vpn.proxy.hotspot.data.remote

import com.free.vpn.proxy.hotspot.ErrorFlowable
import org.reactivestreams.Publisher
import com.free.vpn.proxy.hotspot.ComposeUtils
import io.reactivex.Flowable
import java.util.concurrent.atomic.AtomicInteger

internal class AuthRetryDecider(private val tryCounter: AtomicInteger) :
    Function1<Throwable, Publisher<*>> {
    override fun invoke(ex: Throwable): Publisher<*> {
        // Retry while fewer attempts than API entries have been made, then emit the error
        return if (tryCounter.incrementAndGet() < AccountRepository.apiList.size) {
            // With three API entries, the first and second failures retry and the third ends the
            // chain with the error.
            Flowable.just(1)
        } else ErrorFlowable(
            ComposeUtils.transientErrorResult(tryCounter, 0, 0, ex), 1
        )
    }
}
