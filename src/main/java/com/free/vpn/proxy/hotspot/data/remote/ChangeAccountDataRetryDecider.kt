package com.free.vpn.proxy.hotspot.data.remote

import com.free.vpn.proxy.hotspot.ComposeUtils
import com.free.vpn.proxy.hotspot.ErrorFlowable
import org.reactivestreams.Publisher
import io.reactivex.Flowable
import java.util.concurrent.atomic.AtomicInteger

internal class ChangeAccountDataRetryDecider(private val tryCounter: AtomicInteger) :
    Function1<Throwable, Publisher<*>> {
    override fun invoke(ex: Throwable): Publisher<*> {
        // Retry while fewer attempts than API entries have been made, then emit the error
        return if (tryCounter.incrementAndGet() < AccountRepository.apiList.size) {
            // Each failure bumps the shared counter. Once it reaches the API list size, the error
            // passes through instead.
            Flowable.just(1)
        } else ErrorFlowable(
            ComposeUtils.transientErrorResult(tryCounter, 0, 1, ex), 1
        )
    }
}
