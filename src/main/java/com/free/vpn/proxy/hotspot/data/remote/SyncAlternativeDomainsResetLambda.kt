/*
 * Resets the shared attempt counter to zero when a domains config is emitted; the value passed in
 * is not read.
 */
package com.free.vpn.proxy.hotspot.data.remote

import com.free.vpn.proxy.hotspot.data.model.config.DomainsConfig
import java.util.concurrent.atomic.AtomicInteger

internal class SyncAlternativeDomainsResetLambda(
    private val tryCounter: AtomicInteger,
) : Function1<DomainsConfig?, Unit> {
    override fun invoke(@Suppress("UNUSED_PARAMETER") allDomains: DomainsConfig?) {
        // A lazySet store is used, which orders the write without a full fence.
        tryCounter.lazySet(0)
    }
}
