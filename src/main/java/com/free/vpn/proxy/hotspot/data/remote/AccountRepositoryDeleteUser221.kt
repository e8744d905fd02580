/*
 * Handles one delete-user failure by raising the shared try counter. It returns a one-item
 * Flowable while the count stays below the size of AccountRepository.apiList, and otherwise an
 * ErrorFlowable built from the counter and the error.
 */
package com.free.vpn.proxy.hotspot.data.remote

import com.free.vpn.proxy.hotspot.ComposeUtils
import com.free.vpn.proxy.hotspot.ErrorFlowable
import org.reactivestreams.Publisher
import io.reactivex.Flowable
import java.util.concurrent.atomic.AtomicInteger

internal class AccountRepositoryDeleteUser221(
    private val tryCounter: AtomicInteger
) : (Throwable) -> Publisher<*> {
    override fun invoke(ex: Throwable): Publisher<*> {
        // Retry while untried APIs remain, otherwise fail with the last error
        val inner = { error: Throwable ->
            val currentTry = tryCounter.incrementAndGet()
            val total = AccountRepository.apiList.size
            when {
                // With two APIs, the first failure makes the count 1 and takes this branch, while
                // the second makes it 2, which is not below 2, so the error branch runs.
                currentTry < total -> {
                    Flowable.just(1)
                }
                else -> {
                    val errorSource = ComposeUtils.errorSource(tryCounter, 0, 11, error)
                    ErrorFlowable(errorSource, 1)
                }
            }
        }
        return inner.invoke(ex)
    }

    companion object {
        // Hands back the captured error unchanged
        internal object AccountRepositoryDeleteUser2211: (Throwable) -> Throwable {
            override fun invoke(p0: Throwable): Throwable {
                return p0
            }
        }
    }
}
