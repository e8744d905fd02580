/*
 * Resets the shared try counter to zero once a DomainsConfig arrives, so a later failure starts
 * counting from the first retry again.
 */
package com.free.vpn.proxy.hotspot.data.remote

import com.free.vpn.proxy.hotspot.data.model.config.DomainsConfig
import java.util.concurrent.atomic.AtomicInteger

internal class RemoteRepositorySyncMetricApiDomains21(private val tryCounter: AtomicInteger) :
    Function1<DomainsConfig?, Unit> {

    override fun invoke(config: DomainsConfig?) {
        tryCounter.lazySet(0)
    }
}
