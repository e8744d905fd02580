/*
 * Adapts PromoCodeRetryHandler to retryWhen by flat-mapping every error from the notification
 * stream through a single handler bound to the shared counter.
 */
package com.free.vpn.proxy.hotspot.data.remote

import org.reactivestreams.Publisher as ServiceMarker
import io.reactivex.Flowable
import java.util.concurrent.atomic.AtomicInteger

internal class PromoCodeRetryMapper(private val tryCounter: AtomicInteger) :
    (Flowable<Throwable>) -> ServiceMarker<*> {

    override fun invoke(retryHandler: Flowable<Throwable>) =
        retryHandler.flatMap(PromoCodeRetryHandler(tryCounter))
}
