package com.free.vpn.proxy.hotspot

import kotlin.coroutines.Continuation

/** On a billing connection: loads the subscription offers and releases the one waiting for the connection. */
class ConnectionStateHandler(private val manager: BillingManagerImpl, continuation: Continuation<*>?) : suspend (ConnectionState?) -> Unit {
    override suspend fun invoke(state: ConnectionState?) {
        if (state != ConnectionState.CONNECTED) return
        manager.querySubscriptionOffers()
        val waiter = manager.serviceConnection
        manager.serviceConnection = null
        waiter?.resume(Result.success(Unit))
    }
}
