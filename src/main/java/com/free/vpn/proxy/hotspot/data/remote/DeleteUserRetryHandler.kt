package com.free.vpn.proxy.hotspot.data.remote

import org.reactivestreams.Publisher as StreamSource
import io.reactivex.Flowable
import java.util.concurrent.atomic.AtomicInteger

/**
 * Every DeleteUserRetryError built here shares tryCounter, so retries count against one total.
 */
internal class DeleteUserRetryHandler(private val tryCounter: AtomicInteger) :
    (Flowable<Throwable>) -> StreamSource<*> {

    override fun invoke(retryHandler: Flowable<Throwable>): StreamSource<*> {
        val retryError = AccountRepositoryDeleteUser221(tryCounter)
        return retryHandler.flatMap { retryError(it) }
    }
}
