/*
 * Sets the change-password retry counter back to zero when an account arrives, so the next run of
 * failures starts counting from the first host.
 */
package com.free.vpn.proxy.hotspot.data.remote

import com.free.vpn.proxy.hotspot.data.model.auth.Account
import java.util.concurrent.atomic.AtomicInteger

internal class ChangePasswordResetCounter(
        private val tryCounter: AtomicInteger
) : (Account) -> Unit {

    override fun invoke(t: Account) {
        tryCounter.lazySet(0)
    }
}
