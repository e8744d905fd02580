package com.free.vpn.proxy.hotspot

import android.net.Uri

class UriKeyer : Keyer {

    override fun getKey(data: Any, request: ImageRequest): String? {
        // Throws ClassCastException when data is not a Uri.
        data as Uri

        // With night mode on, uiMode and 0x30 is 32, so the key ends in "-32".
        return if (data.scheme == "android.resource") {
            val configuration = request.context.resources.configuration
            val configs = ImageUtils.bitmapConfigs
            // Resource URIs are keyed per night-mode bits of the UI mode
            data.toString() + "-" + (configuration.uiMode and 0x30)
        } else {
            data.toString()
        }
    }
}
