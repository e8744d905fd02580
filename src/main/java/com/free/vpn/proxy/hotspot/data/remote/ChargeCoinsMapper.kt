/*
 * Wraps an account-response Single for the charge-coins call so that failures are retried through
 * ChargeCoinsRetryMapper, while ChargeCoinsResetCounter gets the same counter.
 */
package com.free.vpn.proxy.hotspot.data.remote

import io.reactivex.SingleSource
import com.free.vpn.proxy.hotspot.ConditionalSingle
import com.free.vpn.proxy.hotspot.data.model.auth.AccountResponse
import io.reactivex.Single
import java.util.concurrent.atomic.AtomicInteger

internal class ChargeCoinsMapper(private val tryCounter: AtomicInteger) :
    (Single<AccountResponse>) -> SingleSource<AccountResponse> {

    /**
     * The counter is shared, so one AtomicInteger reused across calls carries its count over
     * between them.
     */
    override fun invoke(source: Single<AccountResponse>) =
        ConditionalSingle(source, ChargeCoinsResetCounter(tryCounter), 2)
            .retryWhen(ChargeCoinsRetryMapper(tryCounter))
}
