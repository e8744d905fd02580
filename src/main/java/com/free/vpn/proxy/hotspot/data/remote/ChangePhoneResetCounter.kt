/*
 * Sets the shared try counter back to zero when an account is delivered, without reading the
 * account.
 */
package com.free.vpn.proxy.hotspot.data.remote

import com.free.vpn.proxy.hotspot.data.model.auth.Account
import java.util.concurrent.atomic.AtomicInteger

internal class ChangePhoneResetCounter(private val tryCounter: AtomicInteger): (Account?) -> Unit {
    override fun invoke(account: Account?) {
        tryCounter.lazySet(0)
    }
}
