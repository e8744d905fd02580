package com.free.vpn.proxy.hotspot

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Starts the billing connection when the manager is created. */
class StartupTask(private val manager: BillingManagerImpl, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        manager.startConnection()
    }
}
