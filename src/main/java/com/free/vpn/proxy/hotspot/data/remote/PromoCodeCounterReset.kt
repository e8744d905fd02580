/*
 * Sets the shared retry counter back to zero when called with a promo-code response; the response
 * itself, null included, is ignored.
 */
package com.free.vpn.proxy.hotspot.data.remote

import com.free.vpn.proxy.hotspot.data.model.auth.PromoCodeCheckResponse
import java.util.concurrent.atomic.AtomicInteger

internal class PromoCodeCounterReset(private val tryCounter: AtomicInteger) : (PromoCodeCheckResponse?) -> Unit {

    override fun invoke(response: PromoCodeCheckResponse?) {
        // lazySet is an ordered write without a full fence, so other threads may see the zero
        // slightly later.
        tryCounter.lazySet(0)
    }
}
