/*
 * Wraps an account Single from the trial-email call so that failures are retried through
 * TrialEmailRetryMapper, while TrialEmailCounterReset shares the same counter.
 */
package com.free.vpn.proxy.hotspot.data.remote

import io.reactivex.SingleSource
import com.free.vpn.proxy.hotspot.ConditionalSingle
import com.free.vpn.proxy.hotspot.data.model.auth.Account
import io.reactivex.Single
import java.util.concurrent.atomic.AtomicInteger

internal class TrialEmailMapper(private val tryCounter: AtomicInteger) : (Single<Account>) -> SingleSource<Account> {

    /**
     * Both the reset callback and the retry chain read one AtomicInteger, so they stay in step
     * only while it is not shared elsewhere.
     */
    override fun invoke(source: Single<Account>) =
        ConditionalSingle(source, TrialEmailCounterReset(tryCounter), 2)
            .retryWhen(TrialEmailRetryMapper(tryCounter))
}
