/*
 * Wraps the phone trial request Single in retry logic tied to a caller-owned AtomicInteger. A
 * lambda that sets the counter back to zero for each Account it receives goes to
 * ConditionalSingle. Each failure then bumps the same counter and retries while it stays below the
 * size of AccountRepository.apiList, so both paths must share one counter.
 */
package com.free.vpn.proxy.hotspot.data.remote

import io.reactivex.SingleSource
import com.free.vpn.proxy.hotspot.ComposeUtils
import com.free.vpn.proxy.hotspot.ConditionalSingle
import com.free.vpn.proxy.hotspot.ErrorFlowable
import com.free.vpn.proxy.hotspot.data.model.auth.Account
import io.reactivex.Flowable
import io.reactivex.Single
import java.util.concurrent.atomic.AtomicInteger

internal class AccountRepositoryCreateTrialPhone2(
    private val tryCounter: AtomicInteger
) : (Single<Account>) -> SingleSource<Account> {
    override fun invoke(source: Single<Account>): SingleSource<Account> {
        val outer = { it: Account ->
            tryCounter.lazySet(0)
            Unit
        }
        val single = ConditionalSingle(source, outer, 2)
        return single
            .retryWhen { retryHandler: Flowable<Throwable> ->
                // Retry while untried APIs remain, otherwise fail with the last error
                val inner = { ex: Throwable ->
                    val currentTry = tryCounter.incrementAndGet()
                    val total = AccountRepository.apiList.size
                    when {
                        // With three APIs, the first two failures raise the count to 1 and 2 and
                        // both retry, while the third raises it to 3, which is not below 3, so the
                        // error is emitted.
                        currentTry < total -> {
                            Flowable.just(1)
                        }
                        else -> {
                            val errorSource = ComposeUtils.errorSource(tryCounter, 0, 9, ex)
                            ErrorFlowable(errorSource, 1)
                        }
                    }
                }
                retryHandler.flatMap(inner)
            }
    }
}
