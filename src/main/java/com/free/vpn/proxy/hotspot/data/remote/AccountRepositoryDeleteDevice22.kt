package com.free.vpn.proxy.hotspot.data.remote

import com.free.vpn.proxy.hotspot.ComposeUtils
import com.free.vpn.proxy.hotspot.ErrorFlowable
import org.reactivestreams.Publisher
import io.reactivex.Flowable
import io.reactivex.functions.Function
import java.util.concurrent.atomic.AtomicInteger

internal class AccountRepositoryDeleteDevice22(
    private val tryCounter: AtomicInteger
) : (Flowable<Throwable>) -> Publisher<*> {
    /**
     * Each failure uses up one try; an empty API list fails on the first error.
     */
    override fun invoke(retryHandler: Flowable<Throwable>): Publisher<*> {
        // Retry while untried APIs remain, otherwise fail with the last error
        val inner = { ex: Throwable ->
            val currentTry = tryCounter.incrementAndGet()
            val total = AccountRepository.apiList.size
            when {
                // With two APIs, the first failure retries and the second ends with that error.
                currentTry < total -> {
                    Flowable.just(1)
                }
                else -> {
                    val errorSource = ComposeUtils.errorSource(tryCounter, 0, 10, ex)
                    ErrorFlowable(errorSource, 1)
                }
            }
        }
        // Adapts the Kotlin lambda to an RxJava Function so it can be passed to flatMap.
        val mapper = inner.let { func ->
            object : Function<Throwable, Publisher<*>> {
                override fun apply(p0: Throwable): Publisher<*> {
                    return func.invoke(p0)
                }
            }
        }
        return retryHandler.flatMap(mapper)
    }

    companion object {
        // Hands back the captured error unchanged
        internal object AccountRepositoryDeleteDevice221: (Throwable) -> Throwable {
            override fun invoke(p0: Throwable): Throwable {
                return p0
            }
        }
    }
}
