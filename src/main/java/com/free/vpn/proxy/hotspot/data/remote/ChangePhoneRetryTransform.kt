package com.free.vpn.proxy.hotspot.data.remote

import org.reactivestreams.Publisher as ServiceMarker
import io.reactivex.Flowable
import java.util.concurrent.atomic.AtomicInteger

internal class ChangePhoneRetryTransform(private val tryCounter: AtomicInteger): (Flowable<Throwable>) -> ServiceMarker<*> {
    override fun invoke(retryHandler: Flowable<Throwable>): ServiceMarker<*> {
        // Each decision shares this pipeline's counter, so all retries draw on one budget.
        val retryDecision = ChangePhoneRetryDecision(tryCounter)
        return retryHandler.flatMap(LambdaAdapter(retryDecision, 11))
    }
}
