package com.free.vpn.proxy.hotspot

/**
 * Watches the network only while someone collects the monitor's state: the first collector registers the
 * default-network callback (which reports the current network at once), the last one leaving unregisters it.
 */
class SubscriptionChangeHandler(val monitor: NetworkStateMonitor) {
    fun handle(hasSubscribers: Boolean) {
        val connectivityManager = monitor.connectivityManager
        if (hasSubscribers) {
            if (monitor.callback != null) return
            val callback = NetworkChangeCallback(monitor)
            monitor.callback = callback
            connectivityManager.registerDefaultNetworkCallback(callback)
        } else {
            monitor.callback?.let { connectivityManager.unregisterNetworkCallback(it) }
            monitor.callback = null
        }
    }
}
