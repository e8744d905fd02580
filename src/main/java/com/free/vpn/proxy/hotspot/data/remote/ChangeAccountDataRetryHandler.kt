/*
 * Routes each error from retryWhen's error stream to ChangeAccountDataRetryDecider, which emits 1
 * to resubscribe the source or emits an error to stop retrying.
 */
package com.free.vpn.proxy.hotspot.data.remote

import org.reactivestreams.Publisher
import io.reactivex.Flowable
import java.util.concurrent.atomic.AtomicInteger

internal class ChangeAccountDataRetryHandler(private val tryCounter: AtomicInteger) :
    Function1<Flowable<Throwable>, Publisher<*>> {
    override fun invoke(retryHandler: Flowable<Throwable>): Publisher<*> {
        return retryHandler.flatMap(
            ChangeAccountDataRetryDecider(
                tryCounter
            )
        )
    }
}
