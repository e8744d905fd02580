/*
 * Zeroes the change-account-data retry counter on each account result, null or not, so later
 * failures count from zero again.
 */
package com.free.vpn.proxy.hotspot.data.remote

import com.free.vpn.proxy.hotspot.data.model.auth.Account
import java.util.concurrent.atomic.AtomicInteger

internal class ChangeAccountDataResetCounter(private val tryCounter: AtomicInteger) : Function1<Account?, Unit> {
    override fun invoke(account: Account?) {
        tryCounter.lazySet(0)
    }
}
