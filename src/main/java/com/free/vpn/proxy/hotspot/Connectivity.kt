package com.free.vpn.proxy.hotspot

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** Whether the device's active network has internet access now (as NetworkStateMonitor tells it). */
object Connectivity {
    @JvmStatic fun isAvailable(): Boolean {
        val manager = AppContextHolder.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.getNetworkCapabilities(manager.activeNetwork)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }
}
