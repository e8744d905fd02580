package com.free.vpn.proxy.hotspot

/** Turns the billing client's setup result into the manager's connection state. */
class ConnectionStateListener(private val manager: BillingManagerImpl) {
    fun onSetupFinished(result: BillingResultInfo) {
        manager._connectionState.value = if (result.responseCode == 0) ConnectionState.CONNECTED else ConnectionState.DISCONNECTED
    }
}
