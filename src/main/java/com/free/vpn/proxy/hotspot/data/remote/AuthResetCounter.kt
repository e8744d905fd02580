/*
 * Zeroes the shared retry counter whenever an account result arrives, whatever the account is, so
 * later failures count from zero again.
 */
package com.free.vpn.proxy.hotspot.data.remote

import com.free.vpn.proxy.hotspot.data.model.auth.Account
import java.util.concurrent.atomic.AtomicInteger

internal class AuthResetCounter(private val tryCounter: AtomicInteger) : Function1<Account?, Unit> {
    override fun invoke(account: Account?) {
        tryCounter.lazySet(0)
    }
}
