/*
 * Resets the shared try counter to zero each time it receives a phone-number confirmation
 * response, without reading the response itself.
 */
package com.free.vpn.proxy.hotspot.data.remote

import com.free.vpn.proxy.hotspot.data.model.auth.PhoneNumberConfirmationResponse
import java.util.concurrent.atomic.AtomicInteger

internal class ConfirmationCodeResetCounter(private val tryCounter: AtomicInteger) :
    (PhoneNumberConfirmationResponse) -> Unit {

    override fun invoke(response: PhoneNumberConfirmationResponse) {
        tryCounter.lazySet(0)
    }
}
