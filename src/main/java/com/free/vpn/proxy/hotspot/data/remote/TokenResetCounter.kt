/*
 * Zeroes the shared try counter on each Account it receives, ignoring the account's contents.
 */
package com.free.vpn.proxy.hotspot.data.remote

import com.free.vpn.proxy.hotspot.data.model.auth.Account
import java.util.concurrent.atomic.AtomicInteger

internal class TokenResetCounter(private val tryCounter: AtomicInteger) :
    (Account) -> Unit {

    override fun invoke(account: Account) {
        tryCounter.lazySet(0)
    }
}
