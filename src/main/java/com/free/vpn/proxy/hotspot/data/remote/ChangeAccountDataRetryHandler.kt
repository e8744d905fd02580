package com.free.vpn.proxy.hotspot.data.remote

import org.reactivestreams.Publisher as ServiceMarker
import io.reactivex.Flowable
import java.util.concurrent.atomic.AtomicInteger

internal class ChangeAccountDataRetryHandler(private val tryCounter: AtomicInteger) :
    Function1<Flowable<Throwable>, ServiceMarker<*>> {
    override fun invoke(retryHandler: Flowable<Throwable>): ServiceMarker<*> {
        // The decider wraps the same counter, so attempts add up across every error in this
        // stream.
        return retryHandler.flatMap(
            ChangeAccountDataRetryDecider(
                tryCounter
            )
        )
    }
}
