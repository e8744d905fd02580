/*
 * On a delete-user response, it sets the shared try counter back to zero so that later failures
 * start counting from the first API again.
 */
package com.free.vpn.proxy.hotspot.data.remote

import com.free.vpn.proxy.hotspot.data.model.auth.DeleteAccountResponse
import java.util.concurrent.atomic.AtomicInteger

internal class AccountRepositoryDeleteUser21(
    private val tryCounter: AtomicInteger
) : (DeleteAccountResponse) -> Unit {
    override fun invoke(response: DeleteAccountResponse) {
        tryCounter.lazySet(0)
    }
}
