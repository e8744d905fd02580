/*
 * Sends each upstream error to AuthRetryDecider; under retryWhen, an item it emits resubscribes
 * the source and an error it emits ends the stream.
 */
package com.free.vpn.proxy.hotspot.data.remote

import org.reactivestreams.Publisher
import io.reactivex.Flowable
import java.util.concurrent.atomic.AtomicInteger

internal class AuthRetryHandler(private val tryCounter: AtomicInteger) :
    Function1<Flowable<Throwable>, Publisher<*>> {
    override fun invoke(retryHandler: Flowable<Throwable>): Publisher<*> {
        return retryHandler.flatMap(AuthRetryDecider(tryCounter))
    }
}
