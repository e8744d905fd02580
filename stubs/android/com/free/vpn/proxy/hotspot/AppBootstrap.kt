// Stand-in for the Branch deep-link SDK's entry class (Branch.getAutoInstance; the SDK is served by no registry,
// and the request-queue parts the app carries are flattened into it). initialize makes the one instance, which
// keeps the application context; it opens no session and sends nothing.
package com.free.vpn.proxy.hotspot

import android.content.Context

class AppBootstrap private constructor(val context: Context) {
    companion object {
        @JvmStatic
        var instance: AppBootstrap? = null
            private set

        @JvmStatic
        @Synchronized
        fun initialize(context: Context): AppBootstrap =
            instance ?: AppBootstrap(context.applicationContext ?: context).also { instance = it }
    }
}
