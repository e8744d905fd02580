/*
 * Builds the trigger for retryWhen by passing each upstream error through a handler that shares
 * the try counter and API list. The handler's publisher decides whether the source is
 * resubscribed.
 */
package com.free.vpn.proxy.hotspot.data.remote

import org.reactivestreams.Publisher

import io.reactivex.Flowable

import java.util.concurrent.atomic.AtomicInteger

internal class SyncUpdatesRetryLambda(private val tryCounter: AtomicInteger, private val apiList: List<String>) : Function1<Flowable<Throwable>, Publisher<*>> {
    override fun invoke(retryHandler: Flowable<Throwable>): Publisher<*> {
        val errorHandler = RemoteRepositorySyncUpdatesConfig221(tryCounter, apiList)
        return retryHandler.flatMap { errorHandler(it) }
    }
}
