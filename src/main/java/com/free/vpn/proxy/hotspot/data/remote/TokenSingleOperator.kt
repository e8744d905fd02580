/*
 * Wraps a token Single so that ConditionalSingle gets a TokenResetCounter callback and failures go
 * to TokenRetryHandler. Both share tryCounter, so a reset restarts the failure count.
 */
package com.free.vpn.proxy.hotspot.data.remote

import io.reactivex.SingleSource
import com.free.vpn.proxy.hotspot.ConditionalSingle
import com.free.vpn.proxy.hotspot.data.model.auth.Account
import io.reactivex.Single
import java.util.concurrent.atomic.AtomicInteger

internal class TokenSingleOperator(private val tryCounter: AtomicInteger) :
    (Single<Account>) -> SingleSource<Account> {

    override fun invoke(source: Single<Account>): SingleSource<Account> {
        val resetCounter = TokenResetCounter(tryCounter)
        val single: Single<Account> = ConditionalSingle(source, { resetCounter(it) }, 2)
        val retryHandler = TokenRetryHandler(tryCounter)
        // Each item from the handler makes retryWhen run source again.
        return single.retryWhen { retryHandler(it) }
    }
}
