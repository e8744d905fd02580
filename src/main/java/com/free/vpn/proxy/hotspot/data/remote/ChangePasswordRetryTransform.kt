/*
 * Adds retry handling to a change-password Single. The same AtomicInteger is passed to the reset
 * step given to ConditionalSingle and to the retry mapper, so both work on one count.
 */
package com.free.vpn.proxy.hotspot.data.remote

import io.reactivex.SingleSource
import com.free.vpn.proxy.hotspot.ConditionalSingle
import com.free.vpn.proxy.hotspot.data.model.auth.Account
import io.reactivex.Single
import java.util.concurrent.atomic.AtomicInteger

internal class ChangePasswordRetryTransform(
        private val tryCounter: AtomicInteger
) : (Single<Account>) -> SingleSource<Account> {

    override fun invoke(source: Single<Account>): SingleSource<Account> {
        val _account = ChangePasswordResetCounter(tryCounter)

        return ConditionalSingle(source, ResultDispatcher(_account, 3), 2)
            .retryWhen(ResultDispatcher(ChangePasswordRetryMapper(tryCounter), 6))
    }
}
