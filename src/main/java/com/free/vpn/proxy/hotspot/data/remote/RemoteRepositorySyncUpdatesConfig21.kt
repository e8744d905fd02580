/*
 * Clears the shared try counter once an UpdateConfig arrives, so the retry budget for later
 * failures starts again from zero.
 */
package com.free.vpn.proxy.hotspot.data.remote

import com.free.vpn.proxy.hotspot.data.model.config.UpdateConfig
import java.util.concurrent.atomic.AtomicInteger

internal class RemoteRepositorySyncUpdatesConfig21(private val tryCounter: AtomicInteger) :
    Function1<UpdateConfig?, Unit> {

    override fun invoke(config: UpdateConfig?) {
        tryCounter.lazySet(0)
    }
}
