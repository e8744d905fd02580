/*
 * Feeds each throwable from the retryWhen error stream through one AccountRepositoryDeleteUser221
 * built on the shared counter and flattens the publishers it returns.
 */
package com.free.vpn.proxy.hotspot.data.remote

import org.reactivestreams.Publisher
import io.reactivex.Flowable
import java.util.concurrent.atomic.AtomicInteger

internal class DeleteUserRetryHandler(private val tryCounter: AtomicInteger) :
    (Flowable<Throwable>) -> Publisher<*> {

    override fun invoke(retryHandler: Flowable<Throwable>): Publisher<*> {
        val retryError = AccountRepositoryDeleteUser221(tryCounter)
        return retryHandler.flatMap { retryError(it) }
    }
}
