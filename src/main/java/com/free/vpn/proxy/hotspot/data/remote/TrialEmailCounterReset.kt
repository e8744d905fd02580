/*
 * Sets the shared retry counter to zero when called with an account; the account value, null
 * included, is ignored.
 */
package com.free.vpn.proxy.hotspot.data.remote

import com.free.vpn.proxy.hotspot.data.model.auth.Account
import java.util.concurrent.atomic.AtomicInteger

internal class TrialEmailCounterReset(private val tryCounter: AtomicInteger) : (Account?) -> Unit {

    override fun invoke(account: Account?) {
        tryCounter.lazySet(0)
    }
}
