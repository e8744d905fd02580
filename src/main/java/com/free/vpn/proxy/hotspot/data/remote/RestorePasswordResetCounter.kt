/*
 * Resets the shared restore attempt counter to zero when a restore call succeeds; the account
 * itself is ignored.
 */
package com.free.vpn.proxy.hotspot.data.remote

import com.free.vpn.proxy.hotspot.data.model.auth.Account
import java.util.concurrent.atomic.AtomicInteger

class RestorePasswordResetCounter(
    private val tryCounter: AtomicInteger
) : (Account) -> Unit {
    override fun invoke(account: Account) {
        tryCounter.lazySet(0)
    }
}
