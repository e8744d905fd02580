/*
 * Wraps an account Single with ConditionalSingle and retryWhen, giving both the same counter, so
 * AuthResetCounter zeroes exactly the count that AuthRetryDecider increments.
 */
package com.free.vpn.proxy.hotspot.data.remote

import io.reactivex.SingleSource
import com.free.vpn.proxy.hotspot.ConditionalSingle
import com.free.vpn.proxy.hotspot.data.model.auth.Account
import io.reactivex.Single
import java.util.concurrent.atomic.AtomicInteger

internal class AuthSingleTransform(private val tryCounter: AtomicInteger) :
    Function1<Single<Account>, SingleSource<Account>> {
    override fun invoke(source: Single<Account>): SingleSource<Account> {
        // Example with an apiList of size 3: the first failure counts 1 and retries, the second
        // counts 2 and retries, and the third reaches 3 and errors.
        return ConditionalSingle(source, AuthResetCounter(tryCounter), 2)
            .retryWhen(AuthRetryHandler(tryCounter))
    }
}
