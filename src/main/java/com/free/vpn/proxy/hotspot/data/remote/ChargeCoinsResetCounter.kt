/*
 * Sets the shared try counter back to zero when a coin-charge account response is delivered,
 * without reading the response.
 */
package com.free.vpn.proxy.hotspot.data.remote

import com.free.vpn.proxy.hotspot.data.model.auth.AccountResponse
import java.util.concurrent.atomic.AtomicInteger

internal class ChargeCoinsResetCounter(private val tryCounter: AtomicInteger): (AccountResponse?) -> Unit {
    override fun invoke(response: AccountResponse?) {
        tryCounter.lazySet(0)
    }
}
