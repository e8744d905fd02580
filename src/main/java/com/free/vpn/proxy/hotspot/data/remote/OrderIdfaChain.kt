/*
 * Builds the retrying ORDER_IDFA call: the source is wrapped in ConditionalSingle with
 * OrderIdfaResetCounter, then retryWhen sends errors to OrderIdfaRetryMapper, and both share one
 * tryCounter.
 */
package com.free.vpn.proxy.hotspot.data.remote

import io.reactivex.SingleSource
import com.free.vpn.proxy.hotspot.ConditionalSingle
import com.free.vpn.proxy.hotspot.data.model.auth.Account
import io.reactivex.Single
import java.util.concurrent.atomic.AtomicInteger

internal class OrderIdfaChain(
    private val tryCounter: AtomicInteger,
) : (Single<Account>) -> SingleSource<Account> {
    override fun invoke(source: Single<Account>): SingleSource<Account> =
        ConditionalSingle(source, OrderIdfaResetCounter(tryCounter), 2)
            .retryWhen(OrderIdfaRetryMapper(tryCounter))
}
