/*
 * Zeroes the shared ORDER_IDFA retry counter on each call, whatever account arrives, so later
 * failures count from one.
 */
package com.free.vpn.proxy.hotspot.data.remote

import com.free.vpn.proxy.hotspot.data.model.auth.Account
import java.util.concurrent.atomic.AtomicInteger

internal class OrderIdfaResetCounter(
    private val tryCounter: AtomicInteger,
) : (Account?) -> Unit {
    override fun invoke(account: Account?) {
        tryCounter.lazySet(0)
    }
}
