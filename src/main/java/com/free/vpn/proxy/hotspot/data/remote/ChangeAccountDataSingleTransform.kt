/*
 * Applies ConditionalSingle with the reset callback, then retryWhen with the retry handler, to a
 * change-account-data Single. Both share one counter, so a result resets the same count that the
 * retry decider increments.
 */
package com.free.vpn.proxy.hotspot.data.remote

import io.reactivex.SingleSource
import com.free.vpn.proxy.hotspot.ConditionalSingle
import com.free.vpn.proxy.hotspot.data.model.auth.Account
import io.reactivex.Single
import java.util.concurrent.atomic.AtomicInteger

internal class ChangeAccountDataSingleTransform(private val tryCounter: AtomicInteger) :
    Function1<Single<Account>, SingleSource<Account>> {
    override fun invoke(source: Single<Account>): SingleSource<Account> {
        return ConditionalSingle(
            source,
            ChangeAccountDataResetCounter(
                tryCounter
            ),
            2
        )
            .retryWhen(ChangeAccountDataRetryHandler(tryCounter))
    }
}
