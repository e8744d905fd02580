/*
 * Exposes the top-level openUrl function to Java callers as a static method.
 */
package com.free.vpn.proxy.hotspot

import android.content.Context

object ActivityUtils {
    @JvmStatic fun openUrl(context: Context, url: String) = com.free.vpn.proxy.hotspot.openUrl(context, url)
}
