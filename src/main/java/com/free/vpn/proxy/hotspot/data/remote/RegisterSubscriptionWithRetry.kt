/*
 * Wraps the subscription registration Single with retry handling that is driven by one shared
 * attempt counter.
 */
package com.free.vpn.proxy.hotspot.data.remote

import io.reactivex.SingleSource
import com.free.vpn.proxy.hotspot.ConditionalSingle
import com.free.vpn.proxy.hotspot.data.model.auth.Account
import io.reactivex.Single
import java.util.concurrent.atomic.AtomicInteger

class RegisterSubscriptionWithRetry(
    private val tryCounter: AtomicInteger
) : (Single<Account>) -> SingleSource<in Account> {
    override fun invoke(source: Single<Account>): SingleSource<in Account> {
        // Resetting the counter on success lets a later request through the same counter start
        // counting its attempts from zero.
        val resetCounter: (Account) -> Unit = {
            tryCounter.lazySet(0)
        }
        val onSuccess = LambdaAdapter(resetCounter, 14)
        val single: Single<Account> = ConditionalSingle(source, onSuccess, 2)
        val retryHandler = RegisterSubscriptionRetryMapper(tryCounter)
        // retryWhen resubscribes to the source each time the handler's publisher emits.
        return single.retryWhen(LambdaAdapter(retryHandler, 0))
    }
}
