// Stand-in for the OpenInstall attribution SDK's entry point (OpenInstall.init; the SDK is served by no registry).
// init keeps the application context and the app key; it sends nothing.
package com.free.vpn.proxy.hotspot

import android.content.Context

object InstallTracker {
    @JvmStatic
    var context: Context? = null
        private set

    @JvmStatic
    var appKey: String? = null
        private set

    @JvmStatic
    fun init(context: Context, appKey: String) {
        this.context = context.applicationContext ?: context
        this.appKey = appKey
    }
}
