/*
 * Applies retry handling to a password restore Single, wiring one shared attempt counter into both
 * the success reset and the retry decision.
 */
package com.free.vpn.proxy.hotspot.data.remote

import io.reactivex.SingleSource
import com.free.vpn.proxy.hotspot.ConditionalSingle
import com.free.vpn.proxy.hotspot.data.model.auth.Account
import io.reactivex.Single
import java.util.concurrent.atomic.AtomicInteger

class RestorePasswordWithRetry(
    private val tryCounter: AtomicInteger
) : (Single<Account>) -> SingleSource<in Account> {
    override fun invoke(source: Single<Account>): SingleSource<in Account> {
        val resetCounter = RestorePasswordResetCounter(tryCounter)
        val onSuccess = LambdaAdapter(resetCounter, 15)
        val single: Single<Account> = ConditionalSingle(source, onSuccess, 2)
        val retryHandler = RestorePasswordRetryHandler(tryCounter)
        // Each error goes through RestorePasswordRetryHandler; an emission from it re-runs the
        // source, while an error from it ends the Single with that error.
        return single.retryWhen(LambdaAdapter(retryHandler, 2))
    }
}
